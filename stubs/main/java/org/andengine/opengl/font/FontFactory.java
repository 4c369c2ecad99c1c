// Stand-in for AndEngine's FontFactory: checks that the font file is in the assets and hands out a Font.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssets, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pAssets.open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("cannot load font " + sAssetBasePath + pAssetPath, e);
		}
		return new Font();
	}
}
