/*
 * Declares an empty subclass; every behavior comes unchanged from PnpReceiver.
 */
package com.xs.vmpnp.receiver.d;

import com.xs.vmpnp.receiver.PnpReceiver;

public class r0 extends PnpReceiver {
}
