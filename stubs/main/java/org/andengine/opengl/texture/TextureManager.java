// Stand-in for AndEngine's TextureManager: there is no graphics memory to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
