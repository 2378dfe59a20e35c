/*
 * Counts down before a round, ticking once a second under the controller's inputBusy flag. Each
 * tick fades the controller's paint, and the last tick resets the board, enables input, starts the
 * elapsed timer and cancels its own Timer.
 */
package com.game.BrainStorm;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
  final GameController owner;
  final Timer timer;
  CountdownTask(GameController owner, Timer timer) {
    this.owner = owner;
    this.timer = timer;
  }
  @Override
  public void run() {
    // Wait until the controller releases its busy flag
    while (owner.inputBusy == true) {
      System.out.println("busy:" + owner.inputBusy);
    }
    owner.inputBusy = true;
    if (owner.seconds <= 1) {
      owner.board.reset();
      owner.paint.setAlpha(255);
      owner.inputEnabled = true;
      owner.startTimer();
      timer.cancel();
      owner.seconds = owner.savedSeconds;
    } else {
      // Counting down from 5, the alpha goes 225, 195, 165, 135, and then becomes 255 on the final
      // tick.
      owner.paint.setAlpha(75 + owner.seconds * 30);
      owner.seconds--;
    }
    owner.inputBusy = false;
  }
}
