/*
 * Adds no members of its own, so PnpContentProvider supplies all behavior.
 */
package com.xs.vmpnp.provider.d;

import com.xs.vmpnp.provider.PnpContentProvider;

public class p9 extends PnpContentProvider {
}
