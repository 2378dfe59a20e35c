/*
 * Adds one to the controller's seconds each time the Timer from startTimer fires, every 1000 ms.
 */
package com.game.BrainStorm;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask {
  final GameController owner;
  ElapsedTimerTask(GameController owner) {
    this.owner = owner;
  }
  @Override
  public void run() {
    owner.seconds++;
  }
}
