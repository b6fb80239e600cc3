/*
 * Gives Koin a function that returns the ContentResolver of the Android context registered with
 * Koin.
 */
package app.di;

import android.content.ContentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition of the ContentResolver of the Android context.
 */
public final class ContentResolverDefinition extends Lambda<ContentResolver> implements Function2<Scope, DefinitionParameters, ContentResolver> {
	public static final ContentResolverDefinition INSTANCE = new ContentResolverDefinition();

	public ContentResolverDefinition() {
		// Passing 2 to Lambda declares the arity of this Function2.
		super(2);
	}

	@Override
	public ContentResolver invoke(Scope receiver, DefinitionParameters it) {
		// Either argument being null stops the call with an exception that names the parameter.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// androidContext works only after an Android context has been given to Koin at startup.
		// The parameters are not read.
		return ModuleExtKt.androidContext(receiver).getContentResolver();
	}
}
