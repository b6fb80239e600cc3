/*
 * Holds one non-null NetworkStatus, fixed at construction; a null argument throws.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatusMonitor {
	public final NetworkStatus status;
	
	public NetworkStatusMonitor(NetworkStatus st) {
		 Intrinsics.checkNotNullParameter(st, "newtWorkStatus");
		 this.status = st;
	}
}
