/*
 * Gives Koin a function that creates a DeviceViewModel wired to the scope's DeviceRepository and
 * MusicServiceConnection.
 */
package app.di;

import app.device.song.DeviceRepository;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.displaydevicelist.DeviceViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new DeviceViewModel from the scope's DeviceRepository and MusicServiceConnection.
 */
public final class DeviceViewModelDefinition extends Lambda<DeviceViewModel> implements Function2<Scope, DefinitionParameters, DeviceViewModel> {
	public static final DeviceViewModelDefinition INSTANCE = new DeviceViewModelDefinition();

	public DeviceViewModelDefinition() {
		// Arity 2 matches the scope and parameters Function2 supplies.
		super(2);
	}

	@Override
	public DeviceViewModel invoke(Scope receiver, DefinitionParameters it) {
		// Both arguments must be non-null. The definition parameters are checked but not read.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// The repository is looked up before the connection. The view model is built only when
		// both lookups succeed.
		return new DeviceViewModel(receiver.get(DeviceRepository.class), receiver.get(MusicServiceConnection.class));
	}
}
