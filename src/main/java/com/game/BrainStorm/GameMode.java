/*
 * Contract each game board follows: placeTiles sets up a round, handleTouch answers a tap with an
 * int code, reset hides tiles and draw paints the board.
 */
package com.game.BrainStorm;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 一种游戏模式
 */
public interface GameMode {
	public void draw(Canvas canvas, Paint paint, int turn);

	public int handleTouch(int x, int y, int turn);

	/** 置空一个游戏模式内容 */
	public void reset();

	public void placeTiles(int count);
}
