package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * DI module with the app's definitions.
 */
public final class AppModule {

	public static final Module appModule = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

}
