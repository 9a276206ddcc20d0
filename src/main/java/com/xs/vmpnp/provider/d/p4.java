/*
 * Adds no members of its own, so PnpFileProvider supplies all behavior.
 */
package com.xs.vmpnp.provider.d;

import com.xs.vmpnp.provider.PnpFileProvider;

public class p4 extends PnpFileProvider {
}
