// Stand-in for AndEngine's region factory: reads each image's size from the PNG in the assets; a missing image fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		return createFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
	}

	/**
	 * pX and pY are ignored and no pixels go into the atlas; AndEngine copies the image into the
	 * atlas at that spot.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssets, final String pAssetPath, final int pX, final int pY) {
		final int[] size = readSize(pAssets, pAssetPath);
		return new TextureRegion(pAtlas, sAssetBasePath + pAssetPath, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) {
		return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY, pColumns, pRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssets, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) {
		final int[] size = readSize(pAssets, pAssetPath);
		return new TiledTextureRegion(pAtlas, sAssetBasePath + pAssetPath, size[0], size[1], pColumns, pRows);
	}

	/** Reads width and height from the PNG header. */
	private static int[] readSize(final AssetManager pAssets, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pAssets.open(path)) {
			final DataInputStream data = new DataInputStream(in);
			// The 16 skipped bytes are the 8-byte PNG signature and the IHDR chunk's length and
			// type, so width and height follow as big-endian ints; only PNG files give their true
			// size here, while AndEngine decodes any format the platform reads.
			data.skipBytes(16);
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("cannot load asset " + path, e);
		}
	}
}
