/*
 * Koin definition lambda. invoke resolves TrendingViewModel2 and then MusicServiceConnection from
 * the receiver scope, in the constructor's argument order, and builds a new TopViewModel from
 * them. TrendingViewModel2Definition can supply the first dependency. If either type cannot be
 * resolved, no TopViewModel is built. The parameters are only null-checked.
 */
package app.di;

import app.media.service.MusicServiceConnection;
import app.trending.model.TrendingViewModel2;

import com.dradatro.player.uimodule.uimain.top.TopViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new TopViewModel from the scope's TrendingViewModel2 and MusicServiceConnection.
 */
public final class TopViewModelDefinition extends Lambda<TopViewModel> implements Function2<Scope, DefinitionParameters, TopViewModel> {
	public static final TopViewModelDefinition INSTANCE = new TopViewModelDefinition();

	public TopViewModelDefinition() {
		super(2);
	}

	@Override
	public TopViewModel invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new TopViewModel(receiver.get(TrendingViewModel2.class), receiver.get(MusicServiceConnection.class));
	}
}
