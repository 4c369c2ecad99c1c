// Stand-in for AndEngine's ITextureRegion: an image's part of an atlas, here the asset it came from and its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	String getAssetName();

	ITextureRegion deepCopy();
}
