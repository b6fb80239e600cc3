package app.network;

import j.s.c.Intrinsics;

public final class NetworkStatusMonitor {
	
	public NetworkStatusMonitor(NetworkStatus st) {
		 Intrinsics.d(st, "newtWorkStatus");
	}
}
