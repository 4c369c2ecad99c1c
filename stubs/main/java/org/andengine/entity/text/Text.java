// Stand-in for AndEngine's Text: an entity holding a string in a font. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final int mMaxLength;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pMaxLength, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mMaxLength = pMaxLength;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	public void setText(final CharSequence pText) {
		if (pText.length() > mMaxLength) {
			throw new IllegalArgumentException("text longer than " + mMaxLength + ": " + pText);
		}
		mText = pText;
	}
}
