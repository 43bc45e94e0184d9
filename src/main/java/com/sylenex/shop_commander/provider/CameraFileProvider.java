/*
 * Adds nothing to the AndroidX FileProvider it extends; all behavior is inherited.
 */
package com.sylenex.shop_commander.provider;

import androidx.core.content.FileProvider;

public class CameraFileProvider extends FileProvider {
}
