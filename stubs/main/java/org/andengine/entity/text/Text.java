// Stand-in for AndEngine's Text: an entity holding a string in a font. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pMaxLength, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	/**
	 * pMaxLength is never enforced; AndEngine throws.
	 */
	public void setText(final CharSequence pText) {
		mText = pText;
	}
}
