/*
 * Gives Koin a function that creates a DetailThemeViewModel backed by the ThemeDatabaseHolder
 * found in the scope.
 */
package app.di;

import app.theme.detail.ThemeDatabaseHolder;

import com.dradatro.player.uimodule.uitheme.detailtheme.DetailThemeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new DetailThemeViewModel from the scope's ThemeDatabaseHolder.
 */
public final class DetailThemeViewModelDefinition extends Lambda<DetailThemeViewModel> implements Function2<Scope, DefinitionParameters, DetailThemeViewModel> {
	public static final DetailThemeViewModelDefinition INSTANCE = new DetailThemeViewModelDefinition();

	public DetailThemeViewModelDefinition() {
		// Arity 2 matches Function2's scope and parameter arguments.
		super(2);
	}

	@Override
	public DetailThemeViewModel invoke(Scope receiver, DefinitionParameters it) {
		// Each call checks both arguments for null before the lookup.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// If the scope cannot resolve ThemeDatabaseHolder, the lookup throws and no view model is
		// made.
		return new DetailThemeViewModel(receiver.get(ThemeDatabaseHolder.class));
	}
}
