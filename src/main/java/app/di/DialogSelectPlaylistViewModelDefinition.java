/*
 * Gives Koin a function that builds a DialogSelectPlaylistViewModel around the AppDatabase held in
 * the calling scope.
 */
package app.di;

import com.dradatro.player.modules.appdatabase.AppDatabase;
import com.dradatro.player.widget.playlist.DialogSelectPlaylistViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new DialogSelectPlaylistViewModel from the scope's AppDatabase.
 */
public final class DialogSelectPlaylistViewModelDefinition extends Lambda<DialogSelectPlaylistViewModel> implements Function2<Scope, DefinitionParameters, DialogSelectPlaylistViewModel> {
	public static final DialogSelectPlaylistViewModelDefinition INSTANCE = new DialogSelectPlaylistViewModelDefinition();

	public DialogSelectPlaylistViewModelDefinition() {
		// Passing 2 to Lambda declares the arity required by Function2.
		super(2);
	}

	@Override
	public DialogSelectPlaylistViewModel invoke(Scope receiver, DefinitionParameters it) {
		// A null scope or parameter set is rejected here, before the database lookup.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Each call yields a new view model. A missing AppDatabase definition makes the lookup
		// throw before the constructor runs.
		return new DialogSelectPlaylistViewModel(receiver.get(AppDatabase.class));
	}
}
