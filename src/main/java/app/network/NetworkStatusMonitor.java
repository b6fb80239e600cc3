package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatusMonitor {
	
	public NetworkStatusMonitor(NetworkStatus st) {
		 Intrinsics.d(st, "newtWorkStatus");
	}
}
