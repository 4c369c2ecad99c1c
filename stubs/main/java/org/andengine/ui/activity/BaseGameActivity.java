// Stand-in for AndEngine's BaseGameActivity: makes the engine, builds the game through the IGameInterface callbacks and ticks the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private final FontManager mFontManager = new FontManager();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		// Each step runs straight after the last, whether or not its callback was called;
		// AndEngine moves on to the next step only from that callback.
		try {
			onCreateResources(() -> { });
			onCreateScene(pScene -> mEngine.setScene(pScene));
			onPopulateScene(mEngine.getScene(), () -> { });
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected abstract void onSetContentView();

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() { return mEngine; }

	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }

	public FontManager getFontManager() { return mFontManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
