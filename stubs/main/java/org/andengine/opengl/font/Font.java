// Stand-in for AndEngine's Font: a typeface file from the assets at a size and colour; no glyphs are drawn.
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}
}
