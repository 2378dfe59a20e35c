/*
 * A square tile with an id and two images: state 0 draws the normal image and any other state
 * draws the selected one. A new sprite starts in state 1, so it shows its selected image. Hit
 * tests use the bounds rectangle.
 */
package com.game.BrainStorm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Sprite {
	private Rect bounds;
	private int id;
	private int state;
	
	private Bitmap normalImage;
	private Bitmap selectedImage;
	
	public Sprite(Rect drawRect, int id, Bitmap normal, Bitmap selected) {
		this.bounds = drawRect;
		this.state = 1;
		this.id = id;
		this.normalImage = normal;
		this.selectedImage = selected;
	}
	
	public int getId() {
		return this.id;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public void draw(Canvas canvas, Paint paint) {
		if (this.state == 0) {
			canvas.drawBitmap(this.normalImage, this.bounds.left, this.bounds.top, paint);
		}
		else {
			canvas.drawBitmap(this.selectedImage, this.bounds.left, this.bounds.top, paint);
		}
	}
	
	public boolean containsPoint(int x, int y) {
		return this.bounds.contains(x, y);
	}
	
	public boolean intersects(Rect bounds) {
		// When the rectangles overlap, Rect.intersect also shrinks the passed rect to the
		// overlapping area.
		return bounds.intersect(this.bounds);
	}
	
	public boolean isSameId(Sprite sprite) {
		return this.id == sprite.getId();
	}
	
	public Bitmap getSelectedImage() {
		return this.selectedImage;
	}
}
