/*
 * Builds the app's Koin dependency graph. When the module builder calls the shared instance with a
 * Module, it creates one BeanDefinition per class and adds it to that module's definition set.
 * Each definition pairs a class key with a factory object whose invoke fetches its own
 * dependencies through get, so nothing is built here and instances appear only on lookup. Six
 * classes are Kind.Single and share one instance, the other thirty-five are Kind.Factory and are
 * rebuilt on each request. Nineteen view-model classes are also flagged for Koin's androidx
 * view-model support. The order of registration does not affect resolution, because a dependency
 * is fetched only when a factory runs.
 */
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
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

/**
 * Arity-one Kotlin lambda: the module builder in AppModule calls invoke with the new Module as
 * receiver, and every definition below is added to that module as a side effect.
 */
public final class AppModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
	/**
	 * Holds no state, so one shared object serves every call; invoking it on a second Module would
	 * register the same 41 definitions there too.
	 */
	public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

	public AppModuleDefinition() {
		// Passes the arity, 1, to the Kotlin Lambda base, matching the single Module argument of
		// invoke.
		super(1);
	}

	@Override
	public Unit invoke(Module module) {
		// A null module fails here, before any definition exists, so a null receiver never leaves
		// a half-filled module behind.
		Intrinsics.checkParameterIsNotNull(module, "$receiver");

		// AppDatabase comes from AppDatabaseDefinition and is registered as Kind.Single, so the
		// repositories built by HistoryStoreFactory and LocalDataSourceFactory all wrap one
		// database object.
		Function2<Scope, DefinitionParameters, AppDatabase> appDatabaseFactory =
			AppDatabaseDefinition.INSTANCE;
		// makeOptions combines these false flags with the module's own, which AppModule also sets
		// to false. The result is that this single is built lazily on its first lookup rather than
		// at start, and the definition may not override another with the same key.
		Options appDatabaseOptions = module.makeOptions(false, false);
		// Ties the definition to the module's root scope rather than a named child scope, so
		// lookups that reach the root scope can find it.
		Qualifier appDatabaseQualifier1 = module.getRootScope();
		// One immutable empty list is reused as the extra-types argument of every BeanDefinition
		// in this method, so each definition answers only to its own primary class and not to a
		// supertype or interface.
		EmptyList rootScope = EmptyList.INSTANCE;
		// The KClass is the key that a call such as receiver.get(AppDatabase.class, ...) matches.
		// The null third argument leaves the definition unqualified, which is why every get in the
		// factories passes a null Qualifier.
		BeanDefinition<AppDatabase> appDatabaseBean = new BeanDefinition<AppDatabase>(appDatabaseQualifier1, Reflection.getOrCreateKotlinClass(AppDatabase.class),
			null, appDatabaseFactory, Kind.Single, rootScope, appDatabaseOptions, new Properties());
		// Adds the definition to the module's set. Because override is off, an equal definition
		// already in the set raises an error here, so each class can be registered only once per
		// module.
		ModuleKt.addDefinition(module.getDefinitions(), appDatabaseBean);


		// MusicServiceConnection is a Kind.Single. DownloadActViewModel, DownloadingViewModel and
		// HistoryViewModel each fetch it, and all of them receive the same connection object
		// instead of opening their own.
		Function2<Scope, DefinitionParameters, MusicServiceConnection> musicServiceConnectionFactory =
			MusicControllerFactory.INSTANCE;
		Options musicServiceConnectionOptions = module.makeOptions(false, false);
		Qualifier managerInstance = module.getRootScope();
		BeanDefinition<MusicServiceConnection> musicServiceConnectionBean = new BeanDefinition<MusicServiceConnection>(
			managerInstance,
			Reflection.getOrCreateKotlinClass(MusicServiceConnection.class),
			null,
			musicServiceConnectionFactory,
			Kind.Single,
			rootScope,
			musicServiceConnectionOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), musicServiceConnectionBean);

		// ContentResolver is also Kind.Single: the first lookup runs ContentResolverDefinition,
		// and later lookups reuse that instance.
		Function2<Scope, DefinitionParameters, ContentResolver> contentResolverFactory =
			ContentResolverDefinition.INSTANCE;
		Options contentResolverOptions = module.makeOptions(false, false);
		Qualifier managerInstance1 = module.getRootScope();
		BeanDefinition<ContentResolver> contentResolverBean = new BeanDefinition<ContentResolver>(
			managerInstance1,
			Reflection.getOrCreateKotlinClass(ContentResolver.class),
			null,
			contentResolverFactory,
			Kind.Single,
			rootScope,
			contentResolverOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), contentResolverBean);

		// Unlike the three singles above, TrendingClient is Kind.Factory, so each lookup runs
		// TrendingClientDefinition again and returns a new client.
		Function2<Scope, DefinitionParameters, TrendingClient> trendingClientFactory =
			TrendingClientDefinition.INSTANCE;
		Options trendingClientOptions = module.makeOptions(false, false);
		Qualifier managerInstance2 = module.getRootScope();
		BeanDefinition<TrendingClient> trendingClientBean = new BeanDefinition<TrendingClient>(
			managerInstance2,
			Reflection.getOrCreateKotlinClass(TrendingClient.class),
			null,
			trendingClientFactory,
			Kind.Factory,
			rootScope,
			trendingClientOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), trendingClientBean);

		// SearchDatabaseAccess is Kind.Factory, so every consumer gets its own instance.
		Function2<Scope, DefinitionParameters, SearchDatabaseAccess> searchDatabaseAccessFactory =
			SearchDatabaseAccessDefinition.INSTANCE;
		Options searchDatabaseAccessOptions = module.makeOptions(false, false);
		Qualifier managerInstance3 = module.getRootScope();
		BeanDefinition<SearchDatabaseAccess> searchDatabaseAccessBean = new BeanDefinition<SearchDatabaseAccess>(
			managerInstance3,
			Reflection.getOrCreateKotlinClass(SearchDatabaseAccess.class),
			null,
			searchDatabaseAccessFactory,
			Kind.Factory,
			rootScope,
			searchDatabaseAccessOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), searchDatabaseAccessBean);

		// Registered as a factory and then flagged as a view model. When it is obtained through
		// Koin's androidx view-model helpers, the ViewModelProvider keeps one instance per owner
		// instead of one per lookup.
		Function2<Scope, DefinitionParameters, SearchViewModel> searchViewModelFactory =
			SearchViewModelDefinition.INSTANCE;
		Options searchViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance4 = module.getRootScope();
		BeanDefinition<SearchViewModel> searchViewModelBean = new BeanDefinition<SearchViewModel>(
			managerInstance4,
			Reflection.getOrCreateKotlinClass(SearchViewModel.class),
			null,
			searchViewModelFactory,
			Kind.Factory,
			rootScope,
			searchViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), searchViewModelBean);
		// This call comes after addDefinition on the same object, so the definition stored in the
		// set carries the view-model flag.
		ModuleExtKt.setIsViewModel(searchViewModelBean);


		// The class key decides what this definition supplies, not the factory object's name. The
		// Function2 type forces DeviceRepositoryDefinition to return exactly
		// DeviceListInsideMainRepository.
		Function2<Scope, DefinitionParameters, DeviceListInsideMainRepository> deviceListInsideMainRepositoryFactory =
			DeviceRepositoryDefinition.INSTANCE;
		Options deviceListInsideMainRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance5 = module.getRootScope();
		BeanDefinition<DeviceListInsideMainRepository> deviceListInsideMainRepositoryBean = new BeanDefinition<DeviceListInsideMainRepository>(
			managerInstance5,
			Reflection.getOrCreateKotlinClass(DeviceListInsideMainRepository.class),
			null,
			deviceListInsideMainRepositoryFactory,
			Kind.Factory,
			rootScope,
			deviceListInsideMainRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), deviceListInsideMainRepositoryBean);

		// Factory-kind view model. Its flag is set below, after the definition joins the module.
		Function2<Scope, DefinitionParameters, DeviceListInsideViewModel> deviceListInsideViewModelFactory =
			DeviceListInsideViewModelDefinition.INSTANCE;
		Options deviceListInsideViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance6 = module.getRootScope();
		BeanDefinition<DeviceListInsideViewModel> deviceListInsideViewModelBean = new BeanDefinition<DeviceListInsideViewModel>(
			managerInstance6,
			Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class),
			null,
			deviceListInsideViewModelFactory, Kind.Factory, rootScope,
			deviceListInsideViewModelOptions, new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), deviceListInsideViewModelBean);
		// Marks DeviceListInsideViewModel for the androidx view-model helpers, the same way as the
		// search view model.
		ModuleExtKt.setIsViewModel(deviceListInsideViewModelBean);

		// The declared Function2 type binds DatabaseHelperDefinition to produce
		// PlayerInsideMainRepository, and each lookup gets a new repository.
		Function2<Scope, DefinitionParameters, PlayerInsideMainRepository> playerInsideMainRepositoryFactory =
			DatabaseHelperDefinition.INSTANCE;
		Options playerInsideMainRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance7 = module.getRootScope();
		BeanDefinition<PlayerInsideMainRepository> playerInsideMainRepositoryBean = new BeanDefinition<PlayerInsideMainRepository>(
			managerInstance7,
			Reflection.getOrCreateKotlinClass(PlayerInsideMainRepository.class),
			null,
			playerInsideMainRepositoryFactory,
			Kind.Factory,
			rootScope,
			playerInsideMainRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), playerInsideMainRepositoryBean);

		// Factory-kind view model. Each new instance fetches its dependencies afresh when its
		// factory runs.
		Function2<Scope, DefinitionParameters, PlayerInsideMainViewModel> playerInsideMainViewModelFactory =
			PlayerInsideMainViewModelDefinition.INSTANCE;
		Options playerInsideMainViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance8 = module.getRootScope();
		BeanDefinition<PlayerInsideMainViewModel> playerInsideMainViewModelBean = new BeanDefinition<PlayerInsideMainViewModel>(
			managerInstance8,
			Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class),
			null,
			playerInsideMainViewModelFactory,
			Kind.Factory,
			rootScope,
			playerInsideMainViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), playerInsideMainViewModelBean);
		// Flags PlayerInsideMainViewModel so that an owner obtaining it through the view-model
		// helpers keeps a single instance.
		ModuleExtKt.setIsViewModel(playerInsideMainViewModelBean);

		// DetailPlaylistRepository is Kind.Factory, so each lookup returns a new repository.
		Function2<Scope, DefinitionParameters, DetailPlaylistRepository> detailPlaylistRepositoryFactory =
			DetailPlaylistRepositoryDefinition.INSTANCE;
		Options detailPlaylistRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance9 = module.getRootScope();
		BeanDefinition<DetailPlaylistRepository> detailPlaylistRepositoryBean = new BeanDefinition<DetailPlaylistRepository>(
			managerInstance9,
			Reflection.getOrCreateKotlinClass(DetailPlaylistRepository.class),
			null,
			detailPlaylistRepositoryFactory,
			Kind.Factory,
			rootScope,
			detailPlaylistRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), detailPlaylistRepositoryBean);

		// Factory-kind view model for the playlist detail screen class. It is flagged below.
		Function2<Scope, DefinitionParameters, DetailPlaylistViewModel> detailPlaylistViewModelFactory =
			DetailPlaylistViewModelDefinition.INSTANCE;
		Options detailPlaylistViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance10 = module.getRootScope();
		BeanDefinition<DetailPlaylistViewModel> detailPlaylistViewModelBean = new BeanDefinition<DetailPlaylistViewModel>(
			managerInstance10,
			Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class),
			null,
			detailPlaylistViewModelFactory,
			Kind.Factory,
			rootScope,
			detailPlaylistViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), detailPlaylistViewModelBean);
		// The flag is applied to the same object that was just added, so the registered definition
		// is marked.
		ModuleExtKt.setIsViewModel(detailPlaylistViewModelBean);

		// DialogSelectPlaylistViewModel is flagged like the screen view models, even though it is
		// not in a uimodule package.
		Function2<Scope, DefinitionParameters, DialogSelectPlaylistViewModel> dialogSelectPlaylistViewModelFactory =
			DialogSelectPlaylistViewModelDefinition.INSTANCE;
		Options dialogSelectPlaylistViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance11 = module.getRootScope();
		BeanDefinition<DialogSelectPlaylistViewModel> dialogSelectPlaylistViewModelBean = new BeanDefinition<DialogSelectPlaylistViewModel>(
			managerInstance11,
			Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class),
			null,
			dialogSelectPlaylistViewModelFactory,
			Kind.Factory,
			rootScope,
			dialogSelectPlaylistViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), dialogSelectPlaylistViewModelBean);
		ModuleExtKt.setIsViewModel(dialogSelectPlaylistViewModelBean);

		// ThemeDatabaseHolder is Kind.Factory, unlike the AppDatabase single, so holders are not
		// shared between lookups.
		Function2<Scope, DefinitionParameters, ThemeDatabaseHolder> themeDatabaseHolderFactory =
			ThemeDatabaseHolderDefinition.INSTANCE;
		Options themeDatabaseHolderOptions = module.makeOptions(false, false);
		Qualifier managerInstance12 = module.getRootScope();
		BeanDefinition<ThemeDatabaseHolder> themeDatabaseHolderBean = new BeanDefinition<ThemeDatabaseHolder>(
			managerInstance12,
			Reflection.getOrCreateKotlinClass(ThemeDatabaseHolder.class),
			null,
			themeDatabaseHolderFactory,
			Kind.Factory,
			rootScope,
			themeDatabaseHolderOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), themeDatabaseHolderBean);

		// Factory-kind view model. Its lookups go through the ViewModelProvider once the flag
		// below is set.
		Function2<Scope, DefinitionParameters, DetailThemeViewModel> detailThemeViewModelFactory =
			DetailThemeViewModelDefinition.INSTANCE;
		Options detailThemeViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance13 = module.getRootScope();
		BeanDefinition<DetailThemeViewModel> detailThemeViewModelBean = new BeanDefinition<DetailThemeViewModel>(
			managerInstance13,
			Reflection.getOrCreateKotlinClass(DetailThemeViewModel.class),
			null,
			detailThemeViewModelFactory,
			Kind.Factory,
			rootScope,
			detailThemeViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), detailThemeViewModelBean);
		ModuleExtKt.setIsViewModel(detailThemeViewModelBean);


		// DeviceRepository is a different class from DeviceListInsideMainRepository and is
		// registered as Kind.Single, so it has one instance, built lazily on first lookup.
		Function2<Scope, DefinitionParameters, DeviceRepository> deviceRepositoryFactory =
			DeviceRepositoryCreatorDefinition.INSTANCE;
		Options deviceRepositoryOptions = module.makeOptions(false, false);
		Qualifier deviceRepositoryQualifier1 = module.getRootScope();
		BeanDefinition<DeviceRepository> deviceRepositoryBean = new BeanDefinition<DeviceRepository>(deviceRepositoryQualifier1,
			Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, deviceRepositoryFactory, Kind.Single, rootScope,
			deviceRepositoryOptions, new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), deviceRepositoryBean);

		// Factory-kind view model. Any DeviceRepository it fetches is the shared single above.
		Function2<Scope, DefinitionParameters, DeviceViewModel> deviceViewModelFactory =
			DeviceViewModelDefinition.INSTANCE;
		Options deviceViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance15 = module.getRootScope();
		BeanDefinition<DeviceViewModel> deviceViewModelBean = new BeanDefinition<DeviceViewModel>(
			managerInstance15,
			Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
			null,
			deviceViewModelFactory,
			Kind.Factory,
			rootScope,
			deviceViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), deviceViewModelBean);
		ModuleExtKt.setIsViewModel(deviceViewModelBean);


		// SongRepository is Kind.Single, separate from OfflineRepository, whose factory is named
		// SongRepositoryFactory.
		Function2<Scope, DefinitionParameters, SongRepository> songRepositoryFactory =
			SongRepositoryDefinition.INSTANCE;
		Options songRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance16 = module.getRootScope();
		BeanDefinition<SongRepository> songRepositoryBean = new BeanDefinition<SongRepository>(
			managerInstance16,
			Reflection.getOrCreateKotlinClass(SongRepository.class),
			null,
			songRepositoryFactory,
			Kind.Single,
			rootScope,
			songRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), songRepositoryBean);


		// MainViewModel is registered as a factory and flagged below, the same as the other screen
		// view models.
		Function2<Scope, DefinitionParameters, MainViewModel> mainViewModelFactory =
			MainViewModelDefinition.INSTANCE;
		Options mainViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance17 = module.getRootScope();
		BeanDefinition<MainViewModel> mainViewModelBean = new BeanDefinition<MainViewModel>(
			managerInstance17,
			Reflection.getOrCreateKotlinClass(MainViewModel.class),
			null,
			mainViewModelFactory,
			Kind.Factory,
			rootScope,
			mainViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), mainViewModelBean);
		ModuleExtKt.setIsViewModel(mainViewModelBean);


		// TrendingRepository is Kind.Single, so one instance, created on first lookup, serves
		// every consumer.
		Function2<Scope, DefinitionParameters, TrendingRepository> trendingRepositoryFactory =
			TrendingRepositoryDefinition.INSTANCE;
		Options trendingRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance18 = module.getRootScope();
		BeanDefinition<TrendingRepository> trendingRepositoryBean = new BeanDefinition<TrendingRepository>(
			managerInstance18,
			Reflection.getOrCreateKotlinClass(TrendingRepository.class),
			null,
			trendingRepositoryFactory,
			Kind.Single,
			rootScope,
			trendingRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), trendingRepositoryBean);

		// Factory-kind view model. Any TrendingRepository it fetches is the shared single.
		Function2<Scope, DefinitionParameters, TrendingViewModel> trendingViewModelFactory =
			TrendingViewModelDefinition.INSTANCE;
		Options trendingViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance19 = module.getRootScope();
		BeanDefinition<TrendingViewModel> trendingViewModelBean = new BeanDefinition<TrendingViewModel>(
			managerInstance19,
			Reflection.getOrCreateKotlinClass(TrendingViewModel.class),
			null,
			trendingViewModelFactory,
			Kind.Factory,
			rootScope,
			trendingViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), trendingViewModelBean);
		ModuleExtKt.setIsViewModel(trendingViewModelBean);


		// The Function2 type ties DownloadRepositoryDefinition to DownloadedRepository, and each
		// lookup builds a new instance.
		Function2<Scope, DefinitionParameters, DownloadedRepository> downloadedRepositoryFactory =
			DownloadRepositoryDefinition.INSTANCE;
		Options downloadedRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance20 = module.getRootScope();
		BeanDefinition<DownloadedRepository> downloadedRepositoryBean = new BeanDefinition<DownloadedRepository>(
			managerInstance20,
			Reflection.getOrCreateKotlinClass(DownloadedRepository.class),
			null,
			downloadedRepositoryFactory, Kind.Factory,
			rootScope,
			downloadedRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), downloadedRepositoryBean);

		// Factory-kind view model, flagged below for the androidx helpers.
		Function2<Scope, DefinitionParameters, DownloadedViewModel> downloadedViewModelFactory =
			DownloadedViewModelDefinition.INSTANCE;
		Options downloadedViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance21 = module.getRootScope();
		BeanDefinition<DownloadedViewModel> downloadedViewModelBean = new BeanDefinition<DownloadedViewModel>(
			managerInstance21,
			Reflection.getOrCreateKotlinClass(DownloadedViewModel.class),
			null,
			downloadedViewModelFactory,
			Kind.Factory,
			rootScope,
			downloadedViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), downloadedViewModelBean);
		ModuleExtKt.setIsViewModel(downloadedViewModelBean);

		// DownloadedRepo is a separate class from DownloadedRepository. As Kind.Factory, it gives
		// each DownloadActViewModel built by DownloadActViewModelFactory its own repository.
		Function2<Scope, DefinitionParameters, DownloadedRepo> downloadedRepoFactory =
			DownloadDataSourceDefinition.INSTANCE;
		Options downloadedRepoOptions = module.makeOptions(false, false);
		Qualifier managerInstance22 = module.getRootScope();
		BeanDefinition<DownloadedRepo> downloadedRepoBean = new BeanDefinition<DownloadedRepo>(
			managerInstance22,
			Reflection.getOrCreateKotlinClass(DownloadedRepo.class),
			null,
			downloadedRepoFactory,
			Kind.Factory,
			rootScope,
			downloadedRepoOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), downloadedRepoBean);

		// Two DownloadActViewModel creations run DownloadActViewModelFactory twice, producing two
		// DownloadedRepo objects but one shared MusicServiceConnection.
		Function2<Scope, DefinitionParameters, DownloadActViewModel> downloadActViewModelFactory =
			DownloadActViewModelFactory.INSTANCE;
		Options downloadActViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance23 = module.getRootScope();
		BeanDefinition<DownloadActViewModel> downloadActViewModelBean = new BeanDefinition<DownloadActViewModel>(
			managerInstance23,
			Reflection.getOrCreateKotlinClass(DownloadActViewModel.class),
			null,
			downloadActViewModelFactory,
			Kind.Factory,
			rootScope,
			downloadActViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), downloadActViewModelBean);
		ModuleExtKt.setIsViewModel(downloadActViewModelBean);


		// LocalDataSourceFactory returns DownloadingRepository, so every lookup yields a new
		// repository around the single AppDatabase.
		Function2<Scope, DefinitionParameters, DownloadingRepository> downloadingRepositoryFactory =
			LocalDataSourceFactory.INSTANCE;
		Options downloadingRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance24 = module.getRootScope();
		BeanDefinition<DownloadingRepository> downloadingRepositoryBean = new BeanDefinition<DownloadingRepository>(
			managerInstance24,
			Reflection.getOrCreateKotlinClass(DownloadingRepository.class),
			null,
			downloadingRepositoryFactory, Kind.Factory,
			rootScope,
			downloadingRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), downloadingRepositoryBean);

		// DownloadingViewModelFactory fetches a new DownloadingRepository for each view model
		// together with the shared connection.
		Function2<Scope, DefinitionParameters, DownloadingViewModel> downloadingViewModelFactory =
			DownloadingViewModelFactory.INSTANCE;
		Options downloadingViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance25 = module.getRootScope();
		BeanDefinition<DownloadingViewModel> downloadingViewModelBean = new BeanDefinition<DownloadingViewModel>(
			managerInstance25,
			Reflection.getOrCreateKotlinClass(DownloadingViewModel.class),
			null,
			downloadingViewModelFactory,
			Kind.Factory,
			rootScope,
			downloadingViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), downloadingViewModelBean);
		ModuleExtKt.setIsViewModel(downloadingViewModelBean);


		// HistoryStoreFactory builds a new HistoryRepository per lookup, and each one wraps the
		// same AppDatabase.
		Function2<Scope, DefinitionParameters, HistoryRepository> historyRepositoryFactory =
			HistoryStoreFactory.INSTANCE;
		Options historyRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance26 = module.getRootScope();
		BeanDefinition<HistoryRepository> historyRepositoryBean = new BeanDefinition<HistoryRepository>(
			managerInstance26,
			Reflection.getOrCreateKotlinClass(HistoryRepository.class),
			null,
			historyRepositoryFactory,
			Kind.Factory,
			rootScope,
			historyRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), historyRepositoryBean);

		// Two HistoryViewModel creations give two HistoryRepository objects, which still share one
		// AppDatabase and one MusicServiceConnection.
		Function2<Scope, DefinitionParameters, HistoryViewModel> historyViewModelFactory =
			HistoryViewModelFactory.INSTANCE;
		Options historyViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance27 = module.getRootScope();
		BeanDefinition<HistoryViewModel> historyViewModelBean = new BeanDefinition<HistoryViewModel>(
			managerInstance27,
			Reflection.getOrCreateKotlinClass(HistoryViewModel.class),
			null,
			historyViewModelFactory,
			Kind.Factory,
			rootScope,
			historyViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), historyViewModelBean);
		ModuleExtKt.setIsViewModel(historyViewModelBean);


		// SongRepositoryFactory is typed to return OfflineRepository, so this definition is
		// unrelated to the SongRepository single above.
		Function2<Scope, DefinitionParameters, OfflineRepository> offlineRepositoryFactory =
			SongRepositoryFactory.INSTANCE;
		Options offlineRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance28 = module.getRootScope();
		BeanDefinition<OfflineRepository> offlineRepositoryBean = new BeanDefinition<OfflineRepository>(
			managerInstance28,
			Reflection.getOrCreateKotlinClass(OfflineRepository.class),
			null,
			offlineRepositoryFactory,
			Kind.Factory,
			rootScope,
			offlineRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), offlineRepositoryBean);

		// Factory-kind view model for the offline add-to-playlist flow, flagged below.
		Function2<Scope, DefinitionParameters, OfflineViewModel> offlineViewModelFactory =
			OfflineViewModelDefinition.INSTANCE;
		Options offlineViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance29 = module.getRootScope();
		BeanDefinition<OfflineViewModel> offlineViewModelBean = new BeanDefinition<OfflineViewModel>(
			managerInstance29,
			Reflection.getOrCreateKotlinClass(OfflineViewModel.class),
			null,
			offlineViewModelFactory,
			Kind.Factory,
			rootScope,
			offlineViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), offlineViewModelBean);
		ModuleExtKt.setIsViewModel(offlineViewModelBean);


		// OnlineRepository is Kind.Factory, so each lookup gets a new repository.
		Function2<Scope, DefinitionParameters, OnlineRepository> onlineRepositoryFactory =
			OnlineRepositoryDefinition.INSTANCE;
		Options onlineRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance30 = module.getRootScope();
		BeanDefinition<OnlineRepository> onlineRepositoryBean = new BeanDefinition<OnlineRepository>(
			managerInstance30,
			Reflection.getOrCreateKotlinClass(OnlineRepository.class),
			null,
			onlineRepositoryFactory,
			Kind.Factory,
			rootScope,
			onlineRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), onlineRepositoryBean);

		// Factory-kind view model, flagged right after it is added.
		Function2<Scope, DefinitionParameters, OnlineViewModel> onlineViewModelFactory =
			OnlineViewModelDefinition.INSTANCE;
		Options onlineViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance31 = module.getRootScope();
		BeanDefinition<OnlineViewModel> onlineViewModelBean = new BeanDefinition<OnlineViewModel>(
			managerInstance31,
			Reflection.getOrCreateKotlinClass(OnlineViewModel.class), null, onlineViewModelFactory, Kind.Factory, rootScope,
			onlineViewModelOptions, new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), onlineViewModelBean);
		ModuleExtKt.setIsViewModel(onlineViewModelBean);


		// No setIsViewModel call follows this definition, so TrendingViewModel2 is a plain factory
		// bean: each get returns a new instance, like any non-view-model factory.
		Function2<Scope, DefinitionParameters, TrendingViewModel2> trendingViewModel2Factory =
			TrendingViewModel2Definition.INSTANCE;
		Options trendingViewModel2Options = module.makeOptions(false, false);
		Qualifier managerInstance32 = module.getRootScope();
		BeanDefinition<TrendingViewModel2> trendingViewModel2Bean = new BeanDefinition<TrendingViewModel2>(
			managerInstance32,
			Reflection.getOrCreateKotlinClass(TrendingViewModel2.class),
			null,
			trendingViewModel2Factory,
			Kind.Factory,
			rootScope,
			trendingViewModel2Options,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), trendingViewModel2Bean);


		// Factory-kind view model, flagged below.
		Function2<Scope, DefinitionParameters, TopViewModel> topViewModelFactory =
			TopViewModelDefinition.INSTANCE;
		Options topViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance33 = module.getRootScope();
		BeanDefinition<TopViewModel> topViewModelBean = new BeanDefinition<TopViewModel>(
			managerInstance33,
			Reflection.getOrCreateKotlinClass(TopViewModel.class),
			null,
			topViewModelFactory,
			Kind.Factory,
			rootScope,
			topViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), topViewModelBean);
		ModuleExtKt.setIsViewModel(topViewModelBean);


		// AppDatabaseHolder is Kind.Factory, so holders are created per lookup while the
		// AppDatabase class itself stays a single.
		Function2<Scope, DefinitionParameters, AppDatabaseHolder> appDatabaseHolderFactory =
			AppDatabaseHolderDefinition.INSTANCE;
		Options appDatabaseHolderOptions = module.makeOptions(false, false);
		Qualifier managerInstance34 = module.getRootScope();
		BeanDefinition<AppDatabaseHolder> appDatabaseHolderBean = new BeanDefinition<AppDatabaseHolder>(
			managerInstance34,
			Reflection.getOrCreateKotlinClass(AppDatabaseHolder.class),
			null,
			appDatabaseHolderFactory,
			Kind.Factory,
			rootScope,
			appDatabaseHolderOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), appDatabaseHolderBean);

		// Factory-kind view model, flagged below for the androidx view-model helpers.
		Function2<Scope, DefinitionParameters, ThemeViewModel> themeViewModelFactory =
			ThemeViewModelDefinition.INSTANCE;
		Options themeViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance35 = module.getRootScope();
		BeanDefinition<ThemeViewModel> themeViewModelBean = new BeanDefinition<ThemeViewModel>(
			managerInstance35,
			Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, themeViewModelFactory, Kind.Factory, rootScope,
			themeViewModelOptions, new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), themeViewModelBean);
		ModuleExtKt.setIsViewModel(themeViewModelBean);


		// SplashRepository is Kind.Factory, so each lookup creates a new one.
		Function2<Scope, DefinitionParameters, SplashRepository> splashRepositoryFactory =
			SplashRepositoryDefinition.INSTANCE;
		Options splashRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance36 = module.getRootScope();
		BeanDefinition<SplashRepository> splashRepositoryBean = new BeanDefinition<SplashRepository>(
			managerInstance36,
			Reflection.getOrCreateKotlinClass(SplashRepository.class), null, splashRepositoryFactory, Kind.Factory, rootScope,
			splashRepositoryOptions, new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), splashRepositoryBean);

		// Factory-kind view model, flagged after it is added.
		Function2<Scope, DefinitionParameters, SplashViewModel> splashViewModelFactory =
			SplashViewModelDefinition.INSTANCE;
		Options splashViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance37 = module.getRootScope();
		BeanDefinition<SplashViewModel> splashViewModelBean = new BeanDefinition<SplashViewModel>(
			managerInstance37,
			Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashViewModelFactory, Kind.Factory, rootScope,
			splashViewModelOptions, new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), splashViewModelBean);
		ModuleExtKt.setIsViewModel(splashViewModelBean);


		// HistoryFragRepository is separate from HistoryRepository and gets its own factory-kind
		// definition.
		Function2<Scope, DefinitionParameters, HistoryFragRepository> historyFragRepositoryFactory =
			HistoryFragRepositoryDefinition.INSTANCE;
		Options historyFragRepositoryOptions = module.makeOptions(false, false);
		Qualifier managerInstance38 = module.getRootScope();
		BeanDefinition<HistoryFragRepository> historyFragRepositoryBean = new BeanDefinition<HistoryFragRepository>(
			managerInstance38,
			Reflection.getOrCreateKotlinClass(HistoryFragRepository.class),
			null,
			historyFragRepositoryFactory,
			Kind.Factory,
			rootScope,
			historyFragRepositoryOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), historyFragRepositoryBean);

		// This is the last of the 41 definitions. It is flagged below like the other view models.
		Function2<Scope, DefinitionParameters, HistoryFragViewModel> historyFragViewModelFactory =
			HistoryFragViewModelDefinition.INSTANCE;
		Options historyFragViewModelOptions = module.makeOptions(false, false);
		Qualifier managerInstance39 = module.getRootScope();
		BeanDefinition<HistoryFragViewModel> historyFragViewModelBean = new BeanDefinition<HistoryFragViewModel>(
			managerInstance39,
			Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class),
			null,
			historyFragViewModelFactory,
			Kind.Factory,
			rootScope,
			historyFragViewModelOptions,
			new Properties());
		ModuleKt.addDefinition(module.getDefinitions(), historyFragViewModelBean);
		ModuleExtKt.setIsViewModel(historyFragViewModelBean);

		// Returning Unit tells the Kotlin caller that the builder has finished, and the module now
		// holds every definition.
		return Unit.INSTANCE;
	}
}
