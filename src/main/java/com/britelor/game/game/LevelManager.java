package com.britelor.game.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.box2dObjects.UniversalBody;
import com.britelor.game.box2dObjects.levelObjects.GroundBrickProperties;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Scrolling ground made of a fixed set of bricks. The front brick is moved to the back once it
 * passes the left border, and each move counts one unit of distance.
 */
public class LevelManager {

	// level constants:
	public static final int NUM_OF_LEVELS = 5;	// number of levels in game
	public static final int LEVEL_1 = 1;
	public static final int LEVEL_2 = 2;
	public static final int LEVEL_3 = 3;
	public static final int LEVEL_4 = 4;
	public static final int LEVEL_5 = 5;
	public static final float GAME_LEVEL_SPEED = -13.5f;// initial level speed
	
	// level variables:
	public float bonusDuration;
	public float currentSpeed;
	public int bonusPeriod;
	
	// time variables:
	public Calendar levelStartCalendar;
	public Calendar distance100Calendar;
	
	// level elements:
	protected UniversalBody carcase;
	protected GroundBrickProperties carcaseProperties;
	private ArrayList<UniversalBody> bricks;

	// level data variables:
	public int distanceCounter;
	public int weightCounter;
	public int scoreCounter;
	public int personalBest;
	
	// level constants:
	private static float DESTROY_BORDER_X;
	/**
	 * These fields are computed in the static block, so the engine singleton must exist when this
	 * class first loads. Spawn is at 1.2 screen widths and the removal border at -0.3 screen
	 * widths, both converted to meters.
	 */
	private static float INIT_POSITION_X;
	private float widthOfBrick;
	private int numOfBrick;

	// current level objects:
	public LevelData levelData;
	public LevelObstacles levelObstacles;
	public LevelBonus levelBonus;

	// individual properties of current level:
	public TextureAtlas levelAtlas;
	public Skin levelSkin;
	
	// singleton:
	private MyGdxGame game;
	
	{		
		// The initializer runs before the constructor body, so bricks, width and count are ready
		// for the loop below.
		currentSpeed = GAME_LEVEL_SPEED;
		game = MyGdxGame.getInstance(MyGdxGame.resolver);
		carcaseProperties = new GroundBrickProperties();
		widthOfBrick = carcaseProperties.getMaxWidth();
		bricks = new ArrayList<UniversalBody>();
		numOfBrick = 10;
		
		levelData = null;
		levelObstacles = null;
		levelBonus = null;
		distanceCounter = 0;
		weightCounter = 0;
		scoreCounter = 0;
		personalBest = 0;
		
		levelAtlas = game.assets.manager.get(game.assets.levelAtlas, TextureAtlas.class);
		levelSkin = new Skin(levelAtlas);
	}
	
	static {
		// spawn position and the border in meters, after which objects are shifted:
		INIT_POSITION_X = MyGdxGame.getInstance(MyGdxGame.resolver).engine
				.pxToM(Engine.DEVICE_WIDTH*1.2f);
		DESTROY_BORDER_X = -MyGdxGame.getInstance(MyGdxGame.resolver).engine
				.pxToM(Engine.DEVICE_WIDTH*0.3f);
	}

	// set level variables to default start values:
	public LevelManager() {

		// set bricks to the game:
		for (int i = 0; i < numOfBrick; i++) {
			// Brick 0 keeps the position UniversalBody gives it, and each later brick is placed to
			// the right of the one before. setPosition also counts distance when the helicopter is
			// present and neither crashed nor hiding.
			bricks.add(create());
			
			// set position authentic bricks:
			if (i != 0) {
				setPosition(i);
			}
		}
	}

	// start level i.e.: set data and objects references to them:
	public void startLevel() {
		
		// calendar time of the start level:
		levelStartCalendar = Calendar.getInstance();
		
		// distances counters initialization:
		distanceCounter = 0;
		weightCounter = 0;
		scoreCounter = 0;
		personalBest = 0;
		
		// level's utilities:
		levelData = new LevelData();
		levelObstacles = new LevelObstacles();
		levelBonus = new LevelBonus();
		
		// write into memory current launch:
		levelData.writeNumOfLaunches();
	}

	// stop level i.e.: set data and objects references to null and save single-end level data into memory:
	public void stopLevel() {
		
		// set actual personal best of previous game:
		if (scoreCounter >= levelData.previousScores) {
			// break previous personal best:
			personalBest = scoreCounter;
		}
		else {
			// no break previous personal best:
			personalBest = levelData.previousScores;
		}
		
		// show result:
		game.menuManager.tableResults.text.setText("GAME OVER!\nScores: "
				+ String.valueOf(game.levelManager.scoreCounter) + "\nPersonal best: "
				+ String.valueOf(personalBest));
		
		// write into memory actual personal best:
		levelData.writePersonalBestData(personalBest);
		
		// submit typical score to Google Play Scores::
		MyGdxGame.resolver.submitScoreGPGS(game.levelManager.personalBest);
		
		// detroy current level utilities:
		levelObstacles.destroy();
		levelBonus.destroy();
		levelData = null;
		levelObstacles = null;
		levelBonus = null;
	}

	// create data of box2d object:
	private UniversalBody create() {
		// initial setting:
		carcase = new UniversalBody(carcaseProperties);
		// A negative x velocity moves the ground left while the helicopter stays in place.
		carcase.body.setLinearVelocity(new Vector2(GAME_LEVEL_SPEED, 0f));
		carcase.body.setUserData(this);
		
		return carcase;
	}

	// set position authentic bricks:
	private void setPosition(int currentBrick) {
		if (game.helicopterManager.helicopter != null) {
			if (((Helicopter) game.helicopterManager.helicopter).isCrash == false
					&& ((Helicopter) game.helicopterManager.helicopter).isHiding == false) {
				// Distance counts recycled bricks, and the score mirrors it exactly. Obstacles and
				// bonuses spawn only while a level is running, when both objects are non-null.
				distanceCounter++;
				scoreCounter = distanceCounter;
				if (levelObstacles != null && levelBonus != null) {
					// create obstacles and bonuses, if not hidden helicopter:
					levelObstacles.create();
					levelBonus.create();
				}
			}
		}
		if (game.menuManager.tableScores != null && game.helicopterManager.helicopter != null) {
			game.menuManager.tableScores.textDistance.setText(" "
					+ String.valueOf(distanceCounter) + " ");
			game.menuManager.tableScores.textLife.setText(" "
					+ String.valueOf(((Helicopter) game.helicopterManager.helicopter).helicopterLife)
					+ " ");
		}
		
			// The brick is set one brick width to the right of the previous one at the same
			// height. It gets a random tilt within ±0.0325 radians.
			bricks.get(currentBrick).body.setTransform(
					new Vector2(bricks.get(currentBrick - 1).body.getWorldCenter().x + widthOfBrick,
							bricks.get(currentBrick - 1).body.getWorldCenter().y),
					(float) (0.065 * (Math.random() - 0.5)));
	}

	// update and stop start level data updating input:
	public void update() {
		
		// action when the helicopter goes 100 level objects forward:
		if (distanceCounter == 100) {
			// time at distance 100:
			distance100Calendar = Calendar.getInstance();
		}
		
		// check and swap destroyed objects:
		if (bricks.get(0) != null) {
			// if body is on erase border:
			if (this.bricks.get(0).body.getWorldCenter().x < DESTROY_BORDER_X) {
				// Only the front brick is tested, since the list is kept ordered from left to
				// right.
				this.shift();
			}
		}
		
		// draw objects of level:
		game.batch.begin();
		for (int i = 0; i < bricks.size(); i++) {
			if (this.bricks.get(i) != null) {
				
				carcaseProperties.graphicsSprite.setPosition(game.engine.mToPx(this.bricks.get(i).body.getPosition().x)
						- carcaseProperties.graphicsSprite.getWidth() / 2,
						game.engine.mToPx(this.bricks.get(i).body.getPosition().y)
								- carcaseProperties.graphicsSprite.getHeight() / 2
								- game.engine.getCamDeltaY());
				
				// Converts Box2D radians to the sprite's degrees (180/π).
				carcaseProperties.graphicsSprite.setRotation(this.bricks.get(i).body.getAngle() * MathUtils.radiansToDegrees);
				carcaseProperties.graphicsSprite.draw(game.batch);
			}
		}
		game.batch.end();
	}

	// get front object and set on the back (repeatedly change local objects of the game level):
	private void shift() {
		UniversalBody temp = this.bricks.get(0);
		
		// Rotates the list left by one, so index 0 stays the leftmost brick and the old front
		// becomes the last.
		for (int i = 0; i < this.bricks.size() - 1; i++) {
			this.bricks.set(i, this.bricks.get(i + 1));
		}
		this.bricks.set(bricks.size() - 1, temp);
		
		this.setPosition(this.bricks.size() - 1);
		
		// Speed grows by 0.003 per shift. For example, after 100 shifts it is -13.5 - 0.3 = -13.8.
		if (levelObstacles != null) {
			// speed increasing all the time:
			currentSpeed -= 0.003f;
		}
		else {
			// game is in menu:
			currentSpeed = GAME_LEVEL_SPEED;
		}
		
		// set speed level:
		for (int i = 0; i < this.bricks.size(); i++) {
			bricks.get(i).body.setLinearVelocity(new Vector2(currentSpeed, 0f));
		}
	}
}
