package com.xs.vmpnp.provider;

import androidx.core.content.FileProvider;

/**
 * The file provider that the loaded driver shares its files through (p0, p2-p5, p10); the files
 * it serves are the driver's, so it adds nothing to androidx's FileProvider.
 */
public class PnpFileProvider extends FileProvider {
}
