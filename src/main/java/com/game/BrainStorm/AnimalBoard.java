/*
 * Runs a tile board: every image in the "animals" asset folder and one background are loaded and
 * scaled to the same square. placeTiles(level) must run before reset, handleTouch or draw. It lays
 * out level non-overlapping sprites with ids 1 to level, each showing a different random image.
 * handleTouch checks the touched sprite against a target id, and draw paints every sprite plus the
 * target's image enlarged at the top centre.
 */
package com.game.BrainStorm;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AnimalBoard implements GameMode {
	private int spriteLimit = 30;
	private List<Bitmap> animalImages;
	private Bitmap background;
	private Context context;
	private int width;
	private int height;
	private List<Sprite> sprites;
	
	public AnimalBoard(Context context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
		this.animalImages = new ArrayList<Bitmap>();
		AssetManager am = this.context.getResources().getAssets();
		try {
			String[] list = am.list("animals");
			for (String name : list) {
				InputStream is = am.open("animals/" + name);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				
				// Integer division gives the tile side; for a width of 720, 720 / 11 = 65 and 65 *
				// 2 = 130 pixels.
				this.animalImages.add(Bitmap.createScaledBitmap(bitmap, this.width / 11 * 2, this.width / 11 * 2, true));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.background = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.animalbackground);
		this.background = Bitmap.createScaledBitmap(this.background, this.width / 11 * 2, this.width / 11 * 2, true);
	}
	
	private boolean overlapsAny(Rect rect) {
		boolean result = false;
		for (Sprite sprite : sprites) {
			if (sprite.intersects(rect)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	public int handleTouch(int x, int y, int id) {
		// Returns 0 and shows the sprite's image when the touched sprite has the target id, 1 when
		// another sprite is touched, and 2 when no sprite is touched.
		int result = 2;
		for (Sprite sprite : this.sprites) {
			if (sprite.containsPoint(x, y)) {
				// Ids are given from 1 in list order, so the sprite with id sits at index id - 1.
				Sprite s = this.sprites.get(id - 1);
				if (sprite.isSameId(s)) {
					result = 0;
					sprite.setState(1);
				}
				else {
					result = 1;
				}
				break;
			}
		}
		return result;
	}
	
	public void reset() {
		for (Sprite sprite : this.sprites) {
			sprite.setState(0);
		}
	}
	
	public void placeTiles(int level) {
		Random rand = new Random();
		int tileSize = this.background.getWidth();
		this.sprites = new ArrayList<Sprite>();
		Set<Integer> records = new HashSet<Integer>();
		for (int i = 1; i <= level; i++) {
			Sprite sprite = null;
			while (true) {
				// Candidates are drawn again until x is at least 100 and y is at least tileSize +
				// 100. Both bounds passed to nextInt must be positive.
				int x = rand.nextInt(this.width - 100 - tileSize);
				int y = rand.nextInt(this.height - 150 - tileSize);
				
				if (x >= 100 && y >= tileSize + 100) {
					Rect rect = new Rect(x, y, x + tileSize, y + tileSize);
					
					if (this.overlapsAny(rect) == false) {
						int index = 0;
						// Each sprite gets an image index not used before, so level must not
						// exceed the number of images or this loop never ends.
						do {
							index = rand.nextInt(this.animalImages.size());
						} 
						while (records.contains(index));

						records.add(index);

						sprite = new Sprite(rect, i, this.background, this.animalImages.get(index));
						break;
					}
				}
			}
			this.sprites.add(sprite);
		}
	}
	
	public void draw(Canvas canvas, Paint paint, int id) {
		for (int i = 0; i < this.sprites.size(); i++) {
			Sprite sprite = this.sprites.get(i);
			sprite.draw(canvas, paint);
		}
		// The target image is one eighth of the width; for a width of 720 it is 90 px, drawn at x
		// = (720 - 90) / 2 = 315.
		int selectedSize = this.width / 8;
		Bitmap selected = Bitmap.createScaledBitmap(this.sprites.get(id - 1).getSelectedImage(), selectedSize, selectedSize, true);
		canvas.drawBitmap(selected, (this.width - selected.getWidth()) / 2, 0, paint);		
	}
}
