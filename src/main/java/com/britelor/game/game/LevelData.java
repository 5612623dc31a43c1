package com.britelor.game.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Helicopter;

/**
 * Per-level settings chosen by the level number from the levels table. It holds the level layout
 * digits, the personal best key and the best score saved before this run.
 */
public class LevelData {

	private MyGdxGame game;
	private FileHandle levelFile = null;
	private String personalBestScoresKey = null;
	
	public int[] arrayLevel;
	public int previousScores;
	
	// current level data:
	private int currentLevelNumber;

	public LevelData() {

		// get singleton and current level data:
		game = MyGdxGame.getInstance(MyGdxGame.resolver);
		// The level number comes from the levels table, so that table must exist before a
		// LevelData is built.
		currentLevelNumber = game.menuManager.tableLevels.levelNumber;
		
		// level data initialization:
		switch (currentLevelNumber) {
		
			case LevelManager.LEVEL_1:
				// Each case sets the layout file, the preferences key, 3 lives and a bonus period.
				// A smaller period gives bonus slots more often, because a slot falls where
				// distance % bonusPeriod == 0 (level 1: every 80 bricks).
				levelFile = Gdx.files.internal("io/level_1.dat");
				personalBestScoresKey = "bestOfLevel_1";
				
				// life constant on each level:
				((Helicopter) game.helicopterManager.helicopter).helicopterLife = 3;
				
				// level difficulty:
				game.levelManager.bonusPeriod = 80;
				game.levelManager.bonusDuration = 32f;
				break;
				
			case LevelManager.LEVEL_2:
				levelFile = Gdx.files.internal("io/level_2.dat");
				personalBestScoresKey = "bestOfLevel_2";
				
				// life constant on each level:
				((Helicopter) game.helicopterManager.helicopter).helicopterLife = 3;
				
				// level difficulty:
				game.levelManager.bonusPeriod = 70;
				game.levelManager.bonusDuration = 32f;
				break;
				
			case LevelManager.LEVEL_3:
				levelFile = Gdx.files.internal("io/level_3.dat");
				personalBestScoresKey = "bestOfLevel_3";
				
				// life constant on each level:
				((Helicopter) game.helicopterManager.helicopter).helicopterLife = 3;
				
				// level difficulty:
				game.levelManager.bonusPeriod = 60;
				game.levelManager.bonusDuration = 32f;
				break;
				
			case LevelManager.LEVEL_4:
				levelFile = Gdx.files.internal("io/level_4.dat");
				personalBestScoresKey = "bestOfLevel_4";
				
				// life constant on each level:
				((Helicopter) game.helicopterManager.helicopter).helicopterLife = 3;
				
				// level difficulty:
				game.levelManager.bonusPeriod = 50;
				game.levelManager.bonusDuration = 32f;
				break;
				
			case LevelManager.LEVEL_5:
				levelFile = Gdx.files.internal("io/level_5.dat");
				personalBestScoresKey = "bestOfLevel_5";
				
				// life constant on each level:
				((Helicopter) game.helicopterManager.helicopter).helicopterLife = 3;
				
				// level difficulty:
				game.levelManager.bonusPeriod = 40;
				game.levelManager.bonusDuration = 32f;
				break;
			}
		// This runs after the switch because reading needs both levelFile and the key. An
		// unmatched level number leaves levelFile null.
		readLevelData();
	}

	// read saved level data from file and preferences:
	private void readLevelData() {
		String levelInput;
		
		// If the file is missing, arrayLevel stays null and previousScores keeps its default of 0.
		if (levelFile.exists() == true) {
			
			if (game.preferences != null) {
				// saved personal best score:
				previousScores = game.preferences.getInteger(personalBestScoresKey, 0);
			}
			else {
				// no saved scores:
				previousScores = 0;
			}
			
			// saved level data:
			levelInput = levelFile.readString().replaceAll("\\p{Cntrl}", "");
			// Control characters are removed so line breaks do not become entries. Each remaining
			// character is one digit, so "0123\n" gives {0,1,2,3}. A non-digit character makes
			// parseInt throw NumberFormatException.
			arrayLevel = new int[levelInput.length()];
			for (int i = 0; i < arrayLevel.length; i++) {
				arrayLevel[i] = Integer.parseInt(levelInput.substring(i, i + 1));
			}
			
		}
	}

	// write saved personal best data to preferences:
	public void writePersonalBestData(int newPersonalBest) {
		
		if (game.preferences != null) {
			// write personal best score:
			game.preferences.putInteger(personalBestScoresKey, newPersonalBest);
			// Without flush, the value may not be persisted.
			game.preferences.flush();
		}
	}

	// write saved number of launches data to preferences:
	public void writeNumOfLaunches() {
		
		// add current number of launches:
		game.previousNumOfLaunches++;
		
		if (game.preferences != null) {
			// write number of launches:
			game.preferences.putInteger(game.numberOfLaunchesKey, game.previousNumOfLaunches);
			game.preferences.flush();
		}
	}
}
