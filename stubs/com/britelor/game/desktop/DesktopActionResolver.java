package com.britelor.game.desktop;

import com.badlogic.gdx.Gdx;
import com.britelor.game.ActionResolver;

/**
 * Stand-in for the platform services behind ActionResolver: Google Play Games sign-in,
 * leaderboard and achievements, and interstitial ads. None of them is rebuilt on the desktop:
 * nobody is signed in, and every request is only written to the log with its argument.
 */
public class DesktopActionResolver implements ActionResolver {

    private static final String TAG = "ActionResolver";

    @Override
    public boolean getSignedInGPGS() {
        return false;
    }

    @Override
    public void loginGPGS() {
        Gdx.app.log(TAG, "loginGPGS");
    }

    @Override
    public void submitScoreGPGS(int score) {
        Gdx.app.log(TAG, "submitScoreGPGS " + score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "getAchievementsGPGS");
    }

    @Override
    public void getLeaderboardGPGS() {
        Gdx.app.log(TAG, "getLeaderboardGPGS");
    }

    @Override
    public void showInterstitiAds() {
        Gdx.app.log(TAG, "showInterstitiAds");
    }

    @Override
    public void hideInterstitiAds() {
        Gdx.app.log(TAG, "hideInterstitiAds");
    }

    @Override
    public void showMessage(String message) {
        Gdx.app.log(TAG, "showMessage " + message);
    }
}
