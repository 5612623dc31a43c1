/*
 * Declares the platform services the game calls: sign-in, score submission, achievements,
 * leaderboard display, interstitial ads and on-screen messages.
 */
package com.britelor.game;

public interface ActionResolver {

    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getAchievementsGPGS();
    public void getLeaderboardGPGS();
    public void showInterstitiAds();
    public void hideInterstitiAds();
    public void showMessage(String message);
}
