/*
 * Gives Koin a function that assembles a DeviceRepository from the scope's AppDatabase and
 * ContentResolver.
 */
package app.di;

import android.content.ContentResolver;

import app.device.song.DeviceRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new DeviceRepository from the scope's AppDatabase and ContentResolver.
 */
public final class DeviceRepositoryCreatorDefinition extends Lambda<DeviceRepository> implements Function2<Scope, DefinitionParameters, DeviceRepository> {
	public static final DeviceRepositoryCreatorDefinition INSTANCE = new DeviceRepositoryCreatorDefinition();

	public DeviceRepositoryCreatorDefinition() {
		// Passing 2 to Lambda records the two parameters of this Function2.
		super(2);
	}

	@Override
	public DeviceRepository invoke(Scope receiver, DefinitionParameters it) {
		// Null arguments fail here with an exception naming the parameter.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// AppDatabase is resolved first and then ContentResolver, in the constructor's parameter
		// order. A failed lookup stops the call before construction.
		return new DeviceRepository(receiver.get(AppDatabase.class), receiver.get(ContentResolver.class));
	}
}
