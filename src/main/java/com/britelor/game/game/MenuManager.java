/*
 * Loads the shared font and menu atlas from the game's asset manager in an instance initializer,
 * wraps the atlas in a skin, and builds every label, button and mute-checkbox style from that
 * skin's named drawables with the same font. Table objects are built separately by createTables,
 * so the table fields stay null until it runs, and other game code reads them, such as LevelData
 * taking the chosen level number from tableLevels. clearScreen empties the render tweens and the
 * stage root, then disposes the active screen.
 */
package com.britelor.game.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.menu.BonusInfo;
import com.britelor.game.menu.TableCredits;
import com.britelor.game.menu.TableGame;
import com.britelor.game.menu.TableInfo;
import com.britelor.game.menu.TableLevels;
import com.britelor.game.menu.TableMainMenu;
import com.britelor.game.menu.TableMute;
import com.britelor.game.menu.TablePause;
import com.britelor.game.menu.TableResults;
import com.britelor.game.menu.TableScores;
import com.britelor.game.menu.TableTitle;
import com.britelor.game.menu.TableTutorial;

// tables for view, actions and buttons in the menus and in the game
public class MenuManager {

	// constants:
	public static final float TWEEN_DURATION = 1f;
	
	// screen constants:
	public static final int MAIN_MENU_SCREEN = 0;
	/**
	 * Screen ids run consecutively from 0 to 5, one per screen.
	 */
	public static final int TUTORIAL_SCREEN = 1;
	public static final int CREDITS_SCREEN = 2;
	public static final int HIGHSCORES_SCREEN = 3;
	public static final int LEVEL_SCREEN = 4;
	public static final int GAME_SCREEN = 5;
	
	// size and button constants:
	public static final float MENU_BUTTON_HEIGHT = Engine.DEVICE_HEIGHT/8f;
	/**
	 * All sizes derive from the device height; for a height of 800 the button is 100 high and 400
	 * wide, the text button 55 high with a clearance of 15.125.
	 */
	public static final float MENU_BUTTON_WIDTH = MENU_BUTTON_HEIGHT*4f;
	public static final float TEXT_BUTTON_HEIGHT = MENU_BUTTON_HEIGHT*0.55f;
	public static final float TEXT_BUTTON_CLEARANCE = TEXT_BUTTON_HEIGHT*0.275f;
	public static final float TEXT_BUTTON_ALPHA = 0.75f;
	
	// existing fonts:
	public BitmapFont font;
	public BitmapFont fontAlpha;
	
	// current properties for menu:
	public TextureAtlas menuAtlas;
	public Skin menuSkin;
	
	// existing table objects of the game:
	public TableTitle tableTitle;
	public TableMute tableMute;
	public TableMainMenu tableMainMenu;
	public TableCredits tableCredits;
	public TableTutorial tableTutorial;
	/**
	 * LevelData reads levelNumber from this table to choose the level file, best-score key and
	 * bonus period, so it must exist before a level starts.
	 */
	public TableLevels tableLevels;
	/**
	 * LevelManager checks this field for null before writing distance and life text, because
	 * bricks are positioned in its constructor, possibly before createTables has run.
	 */
	public TableScores tableScores;
	public TableGame tableGame;
	public TablePause tablePause;
	/**
	 * LevelManager.stopLevel writes the final score and personal best into this table's text.
	 */
	public TableResults tableResults;
	public TableInfo tableInfo;
	public BonusInfo bonusInfo;
	
	// existing styles for buttons and buttons atlas:
	public Label.LabelStyle textStyle;
	public TextButton.TextButtonStyle textButtonStyle;
	public TextButton.TextButtonStyle roundButtonLeftStyle;
	public TextButton.TextButtonStyle roundButtonRightStyle;
	public TextButton.TextButtonStyle homeButtonStyle;
	public CheckBox.CheckBoxStyle muteButtonStyle;
	public TextureAtlas buttonAtlas;
	public Skin buttonSkin;
	
	// singleton:
	private MyGdxGame game;
	
	{	
		// singleton:
		game = MyGdxGame.getInstance(MyGdxGame.resolver);
		
		// fonts:
		font = game.assets.manager.get(game.assets.font, BitmapFont.class);
		
		// setting skin as current properties for current menu;
		menuAtlas = game.assets.manager.get(game.assets.menuAtlas, TextureAtlas.class);
		// Drawables below are looked up by name in this skin, so each name must exist in the menu
		// atlas.
		menuSkin = new Skin(menuAtlas);
		
		// labels objects:
		textStyle = new Label.LabelStyle();
		textStyle.font = font;
		
		// Text buttons objects:
		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.up = menuSkin.getDrawable("square_button_up");
		textButtonStyle.down = menuSkin.getDrawable("square_button_down");
		// The 1, -1 offsets shift the button content one unit right and one down while pressed;
		// the same values recur in every style below.
		textButtonStyle.pressedOffsetX = 1f;
		textButtonStyle.pressedOffsetY = -1f;
		textButtonStyle.font = font;
		
		// rounded buttons objects:
		roundButtonLeftStyle = new TextButton.TextButtonStyle();
		roundButtonLeftStyle.up = menuSkin.getDrawable("round_button_left_up");
		roundButtonLeftStyle.down = menuSkin.getDrawable("round_button_left_down");
		roundButtonLeftStyle.pressedOffsetX = 1f;
		roundButtonLeftStyle.pressedOffsetY = -1f;
		roundButtonLeftStyle.font = font;
		
		roundButtonRightStyle = new TextButton.TextButtonStyle();
		roundButtonRightStyle.up = menuSkin.getDrawable("round_button_right_up");
		roundButtonRightStyle.down = menuSkin.getDrawable("round_button_right_down");
		roundButtonRightStyle.pressedOffsetX = 1f;
		roundButtonRightStyle.pressedOffsetY = -1f;
		roundButtonRightStyle.font = font;
		
		// home buttons objects:
		homeButtonStyle = new TextButton.TextButtonStyle();
		homeButtonStyle.up = menuSkin.getDrawable("home_button_up");
		homeButtonStyle.down = menuSkin.getDrawable("home_button_down");
		homeButtonStyle.pressedOffsetX = 1f;
		homeButtonStyle.pressedOffsetY = -1f;
		homeButtonStyle.font = font;
		
		// check buttons objects:
		muteButtonStyle = new CheckBox.CheckBoxStyle();
		// The checked state shows the drawable named mute_button_off and the unchecked state
		// mute_button_on.
		muteButtonStyle.checkboxOn = menuSkin.getDrawable("mute_button_off");
		muteButtonStyle.checkboxOff = menuSkin.getDrawable("mute_button_on");
		muteButtonStyle.pressedOffsetX = 1f;
		muteButtonStyle.pressedOffsetY = -1f;
		muteButtonStyle.font = font;
	}
	
	// create tables of bonuses, levels, credits and main menu:
	public void createTables() {
		// Calling this again replaces every table field with a new instance.
		tableTitle = new TableTitle();
		tableMute = new TableMute();
		tableMainMenu = new TableMainMenu();
		tableCredits = new TableCredits();
		tableTutorial = new TableTutorial();
		tableLevels = new TableLevels();
		tableGame = new TableGame();
		tableScores = new TableScores();
		tablePause = new TablePause();
		tableResults = new TableResults();
		tableInfo = new TableInfo();
		bonusInfo = new BonusInfo();
	}
	
	// clear stage and screen:
	public void clearScreen() {
		// Tweens are dropped first so none keeps being rendered for actors removed on the next
		// line.
		game.tweensForRender.clear();
		// Every actor leaves the stage (its parent cleared, so it can be added again) before the
		// current screen is disposed.
		game.gameStage.getRoot().clearChildren();
		((Game) Gdx.app.getApplicationListener()).getScreen().dispose();
	}
	
}
