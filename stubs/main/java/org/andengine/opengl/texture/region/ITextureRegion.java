// Stand-in for AndEngine's ITextureRegion: an image's part of an atlas, here the atlas, the asset it came from and its size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	String getAssetName();

	BitmapTextureAtlas getTexture();

	ITextureRegion deepCopy();
}
