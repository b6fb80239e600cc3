/*
 * Koin definition lambda. invoke takes the resolving Scope as receiver plus the definition
 * parameters, fetches AppDatabase from that scope and wraps it in a new ThemeDatabaseHolder. The
 * parameters are only null-checked and never read.
 */
package app.di;

import app.theme.detail.ThemeDatabaseHolder;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new ThemeDatabaseHolder from the scope's AppDatabase.
 */
public final class ThemeDatabaseHolderDefinition extends Lambda<ThemeDatabaseHolder> implements Function2<Scope, DefinitionParameters, ThemeDatabaseHolder> {
	public static final ThemeDatabaseHolderDefinition INSTANCE = new ThemeDatabaseHolderDefinition();

	public ThemeDatabaseHolderDefinition() {
		// Arity 2 matches the Function2 shape of scope plus parameters.
		super(2);
	}

	@Override
	public ThemeDatabaseHolder invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new ThemeDatabaseHolder(receiver.get(AppDatabase.class));
	}
}
