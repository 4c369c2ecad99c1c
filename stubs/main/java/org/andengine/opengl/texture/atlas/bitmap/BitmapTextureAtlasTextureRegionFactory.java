// Stand-in for AndEngine's region factory: reads each image's size from the PNG in the assets; a missing or oversized image fails.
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

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssets, final String pAssetPath, final int pX, final int pY) {
		final int[] size = place(pAtlas, pAssets, pAssetPath, pX, pY);
		return new TextureRegion(sAssetBasePath + pAssetPath, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) {
		return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY, pColumns, pRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssets, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) {
		final int[] size = place(pAtlas, pAssets, pAssetPath, pX, pY);
		return new TiledTextureRegion(sAssetBasePath + pAssetPath, size[0], size[1], pColumns, pRows);
	}

	/** Reads width and height from the PNG header and checks that the image fits the atlas at (x, y). */
	private static int[] place(final BitmapTextureAtlas pAtlas, final AssetManager pAssets, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pAssets.open(path)) {
			final DataInputStream data = new DataInputStream(in);
			data.skipBytes(16);
			final int width = data.readInt();
			final int height = data.readInt();
			if (pX + width > pAtlas.getWidth() || pY + height > pAtlas.getHeight()) {
				throw new IllegalArgumentException(path + " (" + width + "x" + height + ") does not fit its atlas " + pAtlas.getWidth() + "x" + pAtlas.getHeight());
			}
			return new int[] { width, height };
		} catch (final IOException e) {
			throw new IllegalArgumentException("cannot load asset " + path, e);
		}
	}
}
