// Stand-in for AndEngine's BuildableBitmapTextureAtlas: the code only declares fields of this type.
package org.andengine.opengl.texture.atlas.bitmap;

public class BuildableBitmapTextureAtlas {
}
