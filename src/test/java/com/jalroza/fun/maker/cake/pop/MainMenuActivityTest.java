package com.jalroza.fun.maker.cake.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	static String asset(IEntity entity) {
		return ((Sprite) entity).getTextureRegion().getAssetName();
	}

	@Test
	public void showsTheLoadingImageThenTheMenuWithItsMusic() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		Scene loading = menu.getEngine().getScene();
		assertEquals("gfx/Load1.png", asset(loading.getChildByIndex(0)));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

		Scene scene = menu.getEngine().getScene();
		assertTrue(scene != loading);
		assertEquals("gfx/Menu Scene/play.png", asset(menu.play));
		assertEquals(scene, menu.play.getParent());
		assertEquals(scene, menu.musicBtn.getParent());
		assertEquals(scene, menu.soundBtn.getParent());
		assertTrue(menu.bgMusic.isPlaying());
	}
}
