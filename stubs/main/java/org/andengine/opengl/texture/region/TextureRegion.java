// Stand-in for AndEngine's TextureRegion: one image loaded from the assets.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final String mAssetName;
	private final float mWidth, mHeight;

	public TextureRegion(final String pAssetName, final float pWidth, final float pHeight) {
		mAssetName = pAssetName;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public String getAssetName() { return mAssetName; }

	public TextureRegion deepCopy() {
		return new TextureRegion(mAssetName, mWidth, mHeight);
	}
}
