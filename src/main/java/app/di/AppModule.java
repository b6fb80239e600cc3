package app.di;

import org.koin.core.module.Module;

/**
 * DI module with the app's definitions.
 */
public final class AppModule {

	public static final Module appModule = g.b.a.a.l0(false, false, AppModuleDefinition.INSTANCE, 3);

}
