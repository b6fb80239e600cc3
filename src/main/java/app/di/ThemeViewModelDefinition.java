/*
 * Koin definition lambda. invoke fetches an AppDatabaseHolder from the receiver scope and passes
 * it to a new ThemeViewModel on each call. The scope must be able to supply that holder type,
 * which is not the ThemeDatabaseHolder built by ThemeDatabaseHolderDefinition. The definition
 * parameters go unused.
 */
package app.di;

import app.theme.AppDatabaseHolder;

import com.dradatro.player.uimodule.uitheme.ThemeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new ThemeViewModel from the scope's AppDatabaseHolder.
 */
public final class ThemeViewModelDefinition extends Lambda<ThemeViewModel> implements Function2<Scope, DefinitionParameters, ThemeViewModel> {
	public static final ThemeViewModelDefinition INSTANCE = new ThemeViewModelDefinition();

	public ThemeViewModelDefinition() {
		super(2);
	}

	@Override
	public ThemeViewModel invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new ThemeViewModel(receiver.get(AppDatabaseHolder.class));
	}
}
