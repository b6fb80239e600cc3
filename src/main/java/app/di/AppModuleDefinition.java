package app.di;

import android.content.ContentResolver;

import app.playlist.coroutines.PlayerInsideMainRepository;
import app.media.service.MusicServiceConnection;
import app.youtube.trending.TrendingClient;
import app.search.SearchDatabaseAccess;
import app.devicelist.data.DeviceListInsideMainRepository;
import app.splash.SplashRepository;
import app.playlist.detail.DetailPlaylistRepository;
import app.theme.detail.ThemeDatabaseHolder;
import app.device.song.DeviceRepository;
import app.ui.songs.SongRepository;
import app.trending.TrendingRepository;
import app.downloaded.song.DownloadedRepository;
import app.player.downloaded.DownloadedRepo;
import app.download.listing.DownloadingRepository;
import app.history.HistoryRepository;
import app.history.data.HistoryFragRepository;
import app.repository.offline.OfflineRepository;
import app.playlist.addonline.OnlineRepository;
import app.trending.model.TrendingViewModel2;
import app.theme.AppDatabaseHolder;

import com.dradatro.player.modules.appdatabase.AppDatabase;
import com.dradatro.player.uimodule.displayaddsongtoplaylist.offline.OfflineViewModel;
import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel;
import com.dradatro.player.uimodule.displaydevicelist.DeviceViewModel;
import com.dradatro.player.uimodule.uidownload.DownloadActViewModel;
import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel;
import com.dradatro.player.uimodule.uidownload.listdownloading.DownloadingViewModel;
import com.dradatro.player.uimodule.uihistory.HistoryViewModel;
import com.dradatro.player.uimodule.uimain.MainViewModel;
import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel;
import com.dradatro.player.uimodule.uimain.history.HistoryFragViewModel;
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;
import com.dradatro.player.uimodule.uimain.top.TopViewModel;
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistViewModel;
import com.dradatro.player.uimodule.uisplash.SplashViewModel;
import com.dradatro.player.uimodule.uisuggestion.SearchViewModel;
import com.dradatro.player.uimodule.uitheme.ThemeViewModel;
import com.dradatro.player.uimodule.uitheme.detailtheme.DetailThemeViewModel;
import com.dradatro.player.uimodule.uitrending.TrendingViewModel;
import com.dradatro.player.widget.playlist.DialogSelectPlaylistViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class AppModuleDefinition extends Lambda implements Function1<Module, Unit> {
	public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

	public AppModuleDefinition() {
		super(1);
	}

	@Override
	public Unit invoke(Module module) {
		Intrinsics.checkParameterIsNotNull(module, "$receiver");

		Function2<Scope, DefinitionParameters, AppDatabase> appDatabaseFactory =
			AppDatabaseDefinition.INSTANCE;
		Options appDatabaseOptions = module.makeOptions(false, false);
		Qualifier appDatabaseQualifier1 = module.a;
		EmptyList rootScope = EmptyList.INSTANCE;
		BeanDefinition<AppDatabase> appDatabaseBean = new BeanDefinition<AppDatabase>(appDatabaseQualifier1, Reflection.getOrCreateKotlinClass(AppDatabase.class),
			null, appDatabaseFactory, Kind.Single, rootScope, appDatabaseOptions, null, 128, null);
		g.b.a.a.e(module.c, appDatabaseBean);


		Function2<Scope, DefinitionParameters, MusicServiceConnection> musicServiceConnectionFactory =
			MusicServiceConnectionDefinition.INSTANCE;
		Options musicServiceConnectionOptions = module.makeOptions(false, false);
		Qualifier managerInstance = module.a;
		BeanDefinition<MusicServiceConnection> musicServiceConnectionBean = new BeanDefinition<MusicServiceConnection>(
			managerInstance,
			Reflection.getOrCreateKotlinClass(MusicServiceConnection.class),
			null,
			musicServiceConnectionFactory,
			Kind.Single,
			rootScope,
			musicServiceConnectionOptions,
			null, 128, null);
		g.b.a.a.e(module.c, musicServiceConnectionBean);

		Function2<Scope, DefinitionParameters, ContentResolver> contentResolverFactory =
			ContentResolverDefinition.INSTANCE;
		Options contentResolverOptions = module.makeOptions(false, false);
		Qualifier managerInstance1 = module.a;
		BeanDefinition<ContentResolver> contentResolverBean = new BeanDefinition<ContentResolver>(
			managerInstance1,
			Reflection.getOrCreateKotlinClass(ContentResolver.class),
			null,
			contentResolverFactory,
			Kind.Single,
			rootScope,
			contentResolverOptions,
			null, 128, null);
		g.b.a.a.e(module.c, contentResolverBean);

		Function2<Scope, DefinitionParameters, TrendingClient> trendingClientFactory =
			TrendingClientDefinition.INSTANCE;
		Options trendingClientOptions = module.makeOptions(false, false);
		Qualifier managerInstance2 = module.a;
		BeanDefinition<TrendingClient> trendingClientBean = new BeanDefinition<TrendingClient>(
			managerInstance2,
			Reflection.getOrCreateKotlinClass(TrendingClient.class),
			null,
			trendingClientFactory,
			Kind.Factory,
			rootScope,
			trendingClientOptions,
			null, 128, null);
		g.b.a.a.e(module.c, trendingClientBean);

		Function2<Scope, DefinitionParameters, SearchDatabaseAccess> searchDatabaseAccessFactory =
			SearchDatabaseAccessDefinition.INSTANCE;
		Options searchDatabaseAccessOptions = module.makeOptions(false, false);
		Qualifier managerInstance3 = module.a;
		BeanDefinition<SearchDatabaseAccess> searchDatabaseAccessBean = new BeanDefinition<SearchDatabaseAccess>(
			managerInstance3,
			Reflection.getOrCreateKotlinClass(SearchDatabaseAccess.class),
			null,
			searchDatabaseAccessFactory,
			Kind.Factory,
			rootScope,
			searchDatabaseAccessOptions,
			null, 128, null);
		g.b.a.a.e(module.c, searchDatabaseAccessBean);

		Function2<Scope, DefinitionParameters, SearchViewModel> searchViewModelFactory =
			SearchViewModelDefinition.INSTANCE;
		Options searchViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance4 = module.a;
		BeanDefinition<SearchViewModel> searchViewModelBean = new BeanDefinition<SearchViewModel>(
			managerInstance4,
			Reflection.getOrCreateKotlinClass(SearchViewModel.class),
			null,
			searchViewModelFactory,
			Kind.Factory,
			rootScope,
			searchViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, searchViewModelBean);
		g.b.a.a.v0(searchViewModelBean);


		Function2<Scope, DefinitionParameters, DeviceListInsideMainRepository> deviceListInsideMainRepositoryFactory =
			DeviceRepositoryDefinition.INSTANCE;
		Options deviceListInsideMainRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance5 = module.a;
		BeanDefinition<DeviceListInsideMainRepository> deviceListInsideMainRepositoryBean = new BeanDefinition<DeviceListInsideMainRepository>(
			managerInstance5,
			Reflection.getOrCreateKotlinClass(DeviceListInsideMainRepository.class),
			null,
			deviceListInsideMainRepositoryFactory,
			Kind.Factory,
			rootScope,
			deviceListInsideMainRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, deviceListInsideMainRepositoryBean);

		Function2<Scope, DefinitionParameters, DeviceListInsideViewModel> deviceListInsideViewModelFactory =
			DeviceListInsideViewModelDefinition.INSTANCE;
		Options deviceListInsideViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance6 = module.a;
		BeanDefinition<DeviceListInsideViewModel> deviceListInsideViewModelBean = new BeanDefinition<DeviceListInsideViewModel>(
			managerInstance6,
			Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class),
			null,
			deviceListInsideViewModelFactory, Kind.Factory, rootScope,
			deviceListInsideViewModelOptions, null, 128, null);
		g.b.a.a.e(module.c, deviceListInsideViewModelBean);
		g.b.a.a.v0(deviceListInsideViewModelBean);

		Function2<Scope, DefinitionParameters, PlayerInsideMainRepository> playerInsideMainRepositoryFactory =
			DatabaseHelperDefinition.INSTANCE;
		Options playerInsideMainRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance7 = module.a;
		BeanDefinition<PlayerInsideMainRepository> playerInsideMainRepositoryBean = new BeanDefinition<PlayerInsideMainRepository>(
			managerInstance7,
			Reflection.getOrCreateKotlinClass(PlayerInsideMainRepository.class),
			null,
			playerInsideMainRepositoryFactory,
			Kind.Factory,
			rootScope,
			playerInsideMainRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, playerInsideMainRepositoryBean);

		Function2<Scope, DefinitionParameters, PlayerInsideMainViewModel> playerInsideMainViewModelFactory =
			PlayerInsideMainViewModelDefinition.INSTANCE;
		Options playerInsideMainViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance8 = module.a;
		BeanDefinition<PlayerInsideMainViewModel> playerInsideMainViewModelBean = new BeanDefinition<PlayerInsideMainViewModel>(
			managerInstance8,
			Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class),
			null,
			playerInsideMainViewModelFactory,
			Kind.Factory,
			rootScope,
			playerInsideMainViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, playerInsideMainViewModelBean);
		g.b.a.a.v0(playerInsideMainViewModelBean);

		Function2<Scope, DefinitionParameters, DetailPlaylistRepository> detailPlaylistRepositoryFactory =
			DetailPlaylistRepositoryDefinition.INSTANCE;
		Options detailPlaylistRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance9 = module.a;
		BeanDefinition<DetailPlaylistRepository> detailPlaylistRepositoryBean = new BeanDefinition<DetailPlaylistRepository>(
			managerInstance9,
			Reflection.getOrCreateKotlinClass(DetailPlaylistRepository.class),
			null,
			detailPlaylistRepositoryFactory,
			Kind.Factory,
			rootScope,
			detailPlaylistRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, detailPlaylistRepositoryBean);

		Function2<Scope, DefinitionParameters, DetailPlaylistViewModel> detailPlaylistViewModelFactory =
			DetailPlaylistViewModelDefinition.INSTANCE;
		Options detailPlaylistViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance10 = module.a;
		BeanDefinition<DetailPlaylistViewModel> detailPlaylistViewModelBean = new BeanDefinition<DetailPlaylistViewModel>(
			managerInstance10,
			Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class),
			null,
			detailPlaylistViewModelFactory,
			Kind.Factory,
			rootScope,
			detailPlaylistViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, detailPlaylistViewModelBean);
		g.b.a.a.v0(detailPlaylistViewModelBean);

		Function2<Scope, DefinitionParameters, DialogSelectPlaylistViewModel> dialogSelectPlaylistViewModelFactory =
			DialogSelectPlaylistViewModelDefinition.INSTANCE;
		Options dialogSelectPlaylistViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance11 = module.a;
		BeanDefinition<DialogSelectPlaylistViewModel> dialogSelectPlaylistViewModelBean = new BeanDefinition<DialogSelectPlaylistViewModel>(
			managerInstance11,
			Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class),
			null,
			dialogSelectPlaylistViewModelFactory,
			Kind.Factory,
			rootScope,
			dialogSelectPlaylistViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, dialogSelectPlaylistViewModelBean);
		g.b.a.a.v0(dialogSelectPlaylistViewModelBean);

		Function2<Scope, DefinitionParameters, ThemeDatabaseHolder> themeDatabaseHolderFactory =
			ThemeDatabaseHolderDefinition.INSTANCE;
		Options themeDatabaseHolderOptions = module.makeOptions(false, false);
		Qualifier managerInstance12 = module.a;
		BeanDefinition<ThemeDatabaseHolder> themeDatabaseHolderBean = new BeanDefinition<ThemeDatabaseHolder>(
			managerInstance12,
			Reflection.getOrCreateKotlinClass(ThemeDatabaseHolder.class),
			null,
			themeDatabaseHolderFactory,
			Kind.Factory,
			rootScope,
			themeDatabaseHolderOptions,
			null, 128, null);
		g.b.a.a.e(module.c, themeDatabaseHolderBean);

		Function2<Scope, DefinitionParameters, DetailThemeViewModel> detailThemeViewModelFactory =
			DetailThemeViewModelDefinition.INSTANCE;
		Options detailThemeViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance13 = module.a;
		BeanDefinition<DetailThemeViewModel> detailThemeViewModelBean = new BeanDefinition<DetailThemeViewModel>(
			managerInstance13,
			Reflection.getOrCreateKotlinClass(DetailThemeViewModel.class),
			null,
			detailThemeViewModelFactory,
			Kind.Factory,
			rootScope,
			detailThemeViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, detailThemeViewModelBean);
		g.b.a.a.v0(detailThemeViewModelBean);


		Function2<Scope, DefinitionParameters, DeviceRepository> deviceRepositoryFactory =
			DeviceRepositoryCreatorDefinition.INSTANCE;
		Options deviceRepositoryOptions = module.makeOptions(false, false);
		Qualifier deviceRepositoryQualifier1 = module.a;
		BeanDefinition<DeviceRepository> deviceRepositoryBean = new BeanDefinition<DeviceRepository>(deviceRepositoryQualifier1,
			Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, deviceRepositoryFactory, Kind.Single, rootScope,
			deviceRepositoryOptions, null, 128, null);
		g.b.a.a.e(module.c, deviceRepositoryBean);

		Function2<Scope, DefinitionParameters, DeviceViewModel> deviceViewModelFactory =
			DeviceViewModelDefinition.INSTANCE;
		Options deviceViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance15 = module.a;
		BeanDefinition<DeviceViewModel> deviceViewModelBean = new BeanDefinition<DeviceViewModel>(
			managerInstance15,
			Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
			null,
			deviceViewModelFactory,
			Kind.Factory,
			rootScope,
			deviceViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, deviceViewModelBean);
		g.b.a.a.v0(deviceViewModelBean);


		Function2<Scope, DefinitionParameters, SongRepository> songRepositoryFactory =
			SongRepositoryDefinition.INSTANCE;
		Options songRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance16 = module.a;
		BeanDefinition<SongRepository> songRepositoryBean = new BeanDefinition<SongRepository>(
			managerInstance16,
			Reflection.getOrCreateKotlinClass(SongRepository.class),
			null,
			songRepositoryFactory,
			Kind.Single,
			rootScope,
			songRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, songRepositoryBean);


		Function2<Scope, DefinitionParameters, MainViewModel> mainViewModelFactory =
			MainViewModelDefinition.INSTANCE;
		Options mainViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance17 = module.a;
		BeanDefinition<MainViewModel> mainViewModelBean = new BeanDefinition<MainViewModel>(
			managerInstance17,
			Reflection.getOrCreateKotlinClass(MainViewModel.class),
			null,
			mainViewModelFactory,
			Kind.Factory,
			rootScope,
			mainViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, mainViewModelBean);
		g.b.a.a.v0(mainViewModelBean);


		Function2<Scope, DefinitionParameters, TrendingRepository> trendingRepositoryFactory =
			TrendingRepositoryDefinition.INSTANCE;
		Options trendingRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance18 = module.a;
		BeanDefinition<TrendingRepository> trendingRepositoryBean = new BeanDefinition<TrendingRepository>(
			managerInstance18,
			Reflection.getOrCreateKotlinClass(TrendingRepository.class),
			null,
			trendingRepositoryFactory,
			Kind.Single,
			rootScope,
			trendingRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, trendingRepositoryBean);

		Function2<Scope, DefinitionParameters, TrendingViewModel> trendingViewModelFactory =
			TrendingViewModelDefinition.INSTANCE;
		Options trendingViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance19 = module.a;
		BeanDefinition<TrendingViewModel> trendingViewModelBean = new BeanDefinition<TrendingViewModel>(
			managerInstance19,
			Reflection.getOrCreateKotlinClass(TrendingViewModel.class),
			null,
			trendingViewModelFactory,
			Kind.Factory,
			rootScope,
			trendingViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, trendingViewModelBean);
		g.b.a.a.v0(trendingViewModelBean);


		Function2<Scope, DefinitionParameters, DownloadedRepository> downloadedRepositoryFactory =
			DownloadRepositoryDefinition.INSTANCE;
		Options downloadedRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance20 = module.a;
		BeanDefinition<DownloadedRepository> downloadedRepositoryBean = new BeanDefinition<DownloadedRepository>(
			managerInstance20,
			Reflection.getOrCreateKotlinClass(DownloadedRepository.class),
			null,
			downloadedRepositoryFactory, Kind.Factory,
			rootScope,
			downloadedRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, downloadedRepositoryBean);

		Function2<Scope, DefinitionParameters, DownloadedViewModel> downloadedViewModelFactory =
			DownloadedViewModelDefinition.INSTANCE;
		Options downloadedViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance21 = module.a;
		BeanDefinition<DownloadedViewModel> downloadedViewModelBean = new BeanDefinition<DownloadedViewModel>(
			managerInstance21,
			Reflection.getOrCreateKotlinClass(DownloadedViewModel.class),
			null,
			downloadedViewModelFactory,
			Kind.Factory,
			rootScope,
			downloadedViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, downloadedViewModelBean);
		g.b.a.a.v0(downloadedViewModelBean);

		Function2<Scope, DefinitionParameters, DownloadedRepo> downloadedRepoFactory =
			DownloadDataSourceDefinition.INSTANCE;
		Options downloadedRepoOptions = module.makeOptions(false, false);
		Qualifier managerInstance22 = module.a;
		BeanDefinition<DownloadedRepo> downloadedRepoBean = new BeanDefinition<DownloadedRepo>(
			managerInstance22,
			Reflection.getOrCreateKotlinClass(DownloadedRepo.class),
			null,
			downloadedRepoFactory,
			Kind.Factory,
			rootScope,
			downloadedRepoOptions,
			null, 128, null);
		g.b.a.a.e(module.c, downloadedRepoBean);

		Function2<Scope, DefinitionParameters, DownloadActViewModel> downloadActViewModelFactory =
			DownloadActViewModelFactory.INSTANCE;
		Options downloadActViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance23 = module.a;
		BeanDefinition<DownloadActViewModel> downloadActViewModelBean = new BeanDefinition<DownloadActViewModel>(
			managerInstance23,
			Reflection.getOrCreateKotlinClass(DownloadActViewModel.class),
			null,
			downloadActViewModelFactory,
			Kind.Factory,
			rootScope,
			downloadActViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, downloadActViewModelBean);
		g.b.a.a.v0(downloadActViewModelBean);


		Function2<Scope, DefinitionParameters, DownloadingRepository> downloadingRepositoryFactory =
			LocalDataSourceFactory.INSTANCE;
		Options downloadingRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance24 = module.a;
		BeanDefinition<DownloadingRepository> downloadingRepositoryBean = new BeanDefinition<DownloadingRepository>(
			managerInstance24,
			Reflection.getOrCreateKotlinClass(DownloadingRepository.class),
			null,
			downloadingRepositoryFactory, Kind.Factory,
			rootScope,
			downloadingRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, downloadingRepositoryBean);

		Function2<Scope, DefinitionParameters, DownloadingViewModel> downloadingViewModelFactory =
			DownloadingViewModelFactory.INSTANCE;
		Options downloadingViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance25 = module.a;
		BeanDefinition<DownloadingViewModel> downloadingViewModelBean = new BeanDefinition<DownloadingViewModel>(
			managerInstance25,
			Reflection.getOrCreateKotlinClass(DownloadingViewModel.class),
			null,
			downloadingViewModelFactory,
			Kind.Factory,
			rootScope,
			downloadingViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, downloadingViewModelBean);
		g.b.a.a.v0(downloadingViewModelBean);


		Function2<Scope, DefinitionParameters, HistoryRepository> historyRepositoryFactory =
			HistoryStoreFactory.INSTANCE;
		Options historyRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance26 = module.a;
		BeanDefinition<HistoryRepository> historyRepositoryBean = new BeanDefinition<HistoryRepository>(
			managerInstance26,
			Reflection.getOrCreateKotlinClass(HistoryRepository.class),
			null,
			historyRepositoryFactory,
			Kind.Factory,
			rootScope,
			historyRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, historyRepositoryBean);

		Function2<Scope, DefinitionParameters, HistoryViewModel> historyViewModelFactory =
			HistoryViewModelFactory.INSTANCE;
		Options historyViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance27 = module.a;
		BeanDefinition<HistoryViewModel> historyViewModelBean = new BeanDefinition<HistoryViewModel>(
			managerInstance27,
			Reflection.getOrCreateKotlinClass(HistoryViewModel.class),
			null,
			historyViewModelFactory,
			Kind.Factory,
			rootScope,
			historyViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, historyViewModelBean);
		g.b.a.a.v0(historyViewModelBean);


		Function2<Scope, DefinitionParameters, OfflineRepository> offlineRepositoryFactory =
			OfflineRepositoryDefinition.INSTANCE;
		Options offlineRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance28 = module.a;
		BeanDefinition<OfflineRepository> offlineRepositoryBean = new BeanDefinition<OfflineRepository>(
			managerInstance28,
			Reflection.getOrCreateKotlinClass(OfflineRepository.class),
			null,
			offlineRepositoryFactory,
			Kind.Factory,
			rootScope,
			offlineRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, offlineRepositoryBean);

		Function2<Scope, DefinitionParameters, OfflineViewModel> offlineViewModelFactory =
			OfflineViewModelDefinition.INSTANCE;
		Options offlineViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance29 = module.a;
		BeanDefinition<OfflineViewModel> offlineViewModelBean = new BeanDefinition<OfflineViewModel>(
			managerInstance29,
			Reflection.getOrCreateKotlinClass(OfflineViewModel.class),
			null,
			offlineViewModelFactory,
			Kind.Factory,
			rootScope,
			offlineViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, offlineViewModelBean);
		g.b.a.a.v0(offlineViewModelBean);


		Function2<Scope, DefinitionParameters, OnlineRepository> onlineRepositoryFactory =
			OnlineRepositoryDefinition.INSTANCE;
		Options onlineRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance30 = module.a;
		BeanDefinition<OnlineRepository> onlineRepositoryBean = new BeanDefinition<OnlineRepository>(
			managerInstance30,
			Reflection.getOrCreateKotlinClass(OnlineRepository.class),
			null,
			onlineRepositoryFactory,
			Kind.Factory,
			rootScope,
			onlineRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, onlineRepositoryBean);

		Function2<Scope, DefinitionParameters, OnlineViewModel> onlineViewModelFactory =
			OnlineViewModelDefinition.INSTANCE;
		Options onlineViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance31 = module.a;
		BeanDefinition<OnlineViewModel> onlineViewModelBean = new BeanDefinition<OnlineViewModel>(
			managerInstance31,
			Reflection.getOrCreateKotlinClass(OnlineViewModel.class), null, onlineViewModelFactory, Kind.Factory, rootScope,
			onlineViewModelOptions, null, 128, null);
		g.b.a.a.e(module.c, onlineViewModelBean);
		g.b.a.a.v0(onlineViewModelBean);


		Function2<Scope, DefinitionParameters, TrendingViewModel2> trendingViewModel2Factory =
			TrendingViewModel2Definition.INSTANCE;
		Options trendingViewModel2Options = module.makeOptions(false, false);
		Qualifier managerInstance32 = module.a;
		BeanDefinition<TrendingViewModel2> trendingViewModel2Bean = new BeanDefinition<TrendingViewModel2>(
			managerInstance32,
			Reflection.getOrCreateKotlinClass(TrendingViewModel2.class),
			null,
			trendingViewModel2Factory,
			Kind.Factory,
			rootScope,
			trendingViewModel2Options,
			null, 128, null);
		g.b.a.a.e(module.c, trendingViewModel2Bean);


		Function2<Scope, DefinitionParameters, TopViewModel> topViewModelFactory =
			TopViewModelDefinition.INSTANCE;
		Options topViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance33 = module.a;
		BeanDefinition<TopViewModel> topViewModelBean = new BeanDefinition<TopViewModel>(
			managerInstance33,
			Reflection.getOrCreateKotlinClass(TopViewModel.class),
			null,
			topViewModelFactory,
			Kind.Factory,
			rootScope,
			topViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, topViewModelBean);
		g.b.a.a.v0(topViewModelBean);


		Function2<Scope, DefinitionParameters, AppDatabaseHolder> appDatabaseHolderFactory =
			AppDatabaseHolderDefinition.INSTANCE;
		Options appDatabaseHolderOptions = module.makeOptions(false, false);
		Qualifier managerInstance34 = module.a;
		BeanDefinition<AppDatabaseHolder> appDatabaseHolderBean = new BeanDefinition<AppDatabaseHolder>(
			managerInstance34,
			Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class),
			null,
			appDatabaseHolderFactory,
			Kind.Factory,
			rootScope,
			appDatabaseHolderOptions,
			null, 128, null);
		g.b.a.a.e(module.c, appDatabaseHolderBean);

		Function2<Scope, DefinitionParameters, ThemeViewModel> themeViewModelFactory =
			ThemeViewModelDefinition.INSTANCE;
		Options themeViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance35 = module.a;
		BeanDefinition<ThemeViewModel> themeViewModelBean = new BeanDefinition<ThemeViewModel>(
			managerInstance35,
			Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, themeViewModelFactory, Kind.Factory, rootScope,
			themeViewModelOptions, null, 128, null);
		g.b.a.a.e(module.c, themeViewModelBean);
		g.b.a.a.v0(themeViewModelBean);


		Function2<Scope, DefinitionParameters, SplashRepository> splashRepositoryFactory =
			SplashRepositoryDefinition.INSTANCE;
		Options splashRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance36 = module.a;
		BeanDefinition<SplashRepository> splashRepositoryBean = new BeanDefinition<SplashRepository>(
			managerInstance36,
			Reflection.getOrCreateKotlinClass(SplashRepository.class), null, splashRepositoryFactory, Kind.Factory, rootScope,
			splashRepositoryOptions, null, 128, null);
		g.b.a.a.e(module.c, splashRepositoryBean);

		Function2<Scope, DefinitionParameters, SplashViewModel> splashViewModelFactory =
			SplashViewModelDefinition.INSTANCE;
		Options splashViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance37 = module.a;
		BeanDefinition<SplashViewModel> splashViewModelBean = new BeanDefinition<SplashViewModel>(
			managerInstance37,
			Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashViewModelFactory, Kind.Factory, rootScope,
			splashViewModelOptions, null, 128, null);
		g.b.a.a.e(module.c, splashViewModelBean);
		g.b.a.a.v0(splashViewModelBean);


		Function2<Scope, DefinitionParameters, HistoryFragRepository> historyFragRepositoryFactory =
			HistoryFragRepositoryDefinition.INSTANCE;
		Options historyFragRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance38 = module.a;
		BeanDefinition<HistoryFragRepository> historyFragRepositoryBean = new BeanDefinition<HistoryFragRepository>(
			managerInstance38,
			Reflection.getOrCreateKotlinClass(HistoryFragRepository.class),
			null,
			historyFragRepositoryFactory,
			Kind.Factory,
			rootScope,
			historyFragRepositoryOptions,
			null, 128, null);
		g.b.a.a.e(module.c, historyFragRepositoryBean);

		Function2<Scope, DefinitionParameters, HistoryFragViewModel> historyFragViewModelFactory =
			HistoryFragViewModelDefinition.INSTANCE;
		Options historyFragViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance39 = module.a;
		BeanDefinition<HistoryFragViewModel> historyFragViewModelBean = new BeanDefinition<HistoryFragViewModel>(
			managerInstance39,
			Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class),
			null,
			historyFragViewModelFactory,
			Kind.Factory,
			rootScope,
			historyFragViewModelOptions,
			null, 128, null);
		g.b.a.a.e(module.c, historyFragViewModelBean);
		g.b.a.a.v0(historyFragViewModelBean);

		return Unit.INSTANCE;
	}
}
