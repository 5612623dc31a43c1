package com.britelor.game.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.UniversalBody;
import com.britelor.game.box2dObjects.levelObjects.ObstacleBonusProperties;

import java.util.ArrayList;

/**
 * Obstacles and bonuses spawned from the level layout digits. They move left with the ground and
 * are destroyed past the left border.
 */
public class LevelObstacles {

	// levels altitude constants:
	public static final float LOW_ALTITUDE = Engine.DEVICE_HEIGHT*0.26f;
	public static final float MEDIUM_ALTITUDE = Engine.DEVICE_HEIGHT*0.53f;
	public static final float HIGH_ALTITUDE = Engine.DEVICE_HEIGHT*0.78f;
	
	// level elements arrays:
	protected ArrayList<ObstacleBonusProperties> carcasesProperties;
	private ArrayList<UniversalBody> carcases;
	
	// currint level elements data:
	public int altitudeDataFromFile;

	// opacity of obstacles:
	public float currentAlpha;
	
	// level constants:
	private static float DESTROY_BORDER_X;
	private static float INIT_POSITION_X;

	// singleton:
	private MyGdxGame game;
	
	{
		carcasesProperties = new ArrayList<ObstacleBonusProperties>();
		carcases = new ArrayList<UniversalBody>();
		altitudeDataFromFile = 0;
		currentAlpha = 0.65f;
		
		game = MyGdxGame.getInstance(MyGdxGame.resolver);
	}
	
	static {
		// spawn position and the border in meters, after which obstacles are removed:
		INIT_POSITION_X = MyGdxGame.getInstance(MyGdxGame.resolver).engine
				.pxToM(Engine.DEVICE_WIDTH*1.2f);
		DESTROY_BORDER_X = -MyGdxGame.getInstance(MyGdxGame.resolver).engine
				.pxToM(Engine.DEVICE_WIDTH*0.3f);
	}
	
	// create data of box2d object:
	public void create() {
		float currentAltitude = 0;

		// Wraps the distance into the layout length, which equals distance % length. For length 50
		// and distance 120: 120 - 50*2 = 20. An empty layout would divide by zero here.
		if (game.levelManager.distanceCounter > game.levelManager.levelData.arrayLevel.length - 1) {
			altitudeDataFromFile = game.levelManager.levelData.arrayLevel[game.levelManager.distanceCounter
					- game.levelManager.levelData.arrayLevel.length
					* (game.levelManager.distanceCounter / game.levelManager.levelData.arrayLevel.length)];
		}
		else {
			altitudeDataFromFile = game.levelManager.levelData.arrayLevel[game.levelManager.distanceCounter];
		}

		// start periods of obstacles
		if (altitudeDataFromFile != 0) {
			// no body in the bonus period:
			if (game.levelManager.distanceCounter % game.levelManager.bonusPeriod != 0) {

				// altitude shift for odd distances
				float altitudeShift = (MEDIUM_ALTITUDE - LOW_ALTITUDE) / 2;
				// On odd distances, low and medium move up and high moves down by half the
				// low-medium gap. For a height of 1000: low 260→395, high 780→645.
				if (game.levelManager.distanceCounter % 2 == 0) {
					altitudeShift = 0;
				}

				// initial position of objects:
				switch (altitudeDataFromFile) {
					// Digits 1 to 3 select the altitude. Any other non-zero digit leaves
					// currentAltitude at 0.
					case 1:
						currentAltitude = LOW_ALTITUDE + altitudeShift;
						break;
					case 2:
						currentAltitude = MEDIUM_ALTITUDE + altitudeShift;
						break;
					case 3:
						currentAltitude = HIGH_ALTITUDE - altitudeShift;
						break;
				}

				// init any game object:
				carcasesProperties.add(new ObstacleBonusProperties((int) (2 * Math.random()) + 1));

				// create box2d body:
				carcases.add(new UniversalBody(carcasesProperties.get(carcasesProperties.size() - 1)));

				// set data to box2d body object:
				carcases.get(carcases.size() - 1).body
						.setTransform(new Vector2(INIT_POSITION_X, game.engine.pxToM(currentAltitude)), 0);
				// The obstacle takes the ground's current speed, so it keeps pace with the bricks.
				carcases.get(carcases.size() - 1).body
						.setLinearVelocity(new Vector2(game.levelManager.currentSpeed, 0f));
				carcases.get(carcases.size() - 1).body.setUserData(this);
			}
		}
	}

	// update obstacles state:
	public void update() {
		
		if (carcases.size() != 0) {
			// if body is on erase border:
			if (this.carcases.get(0).body.getWorldCenter().x < DESTROY_BORDER_X) {
				this.shift();
			}
		}
		
		game.batch.begin();
		for (int i = 0; i < carcases.size(); i++) {

			carcasesProperties.get(i).graphicsSprite.setPosition(game.engine.mToPx(carcases.get(i).body.getPosition().x)
					- carcasesProperties.get(i).graphicsSprite.getWidth() / 2,
					game.engine.mToPx(carcases.get(i).body
							.getPosition().y)
							- carcasesProperties.get(i).graphicsSprite.getHeight() / 2
							- game.engine.getCamDeltaY());

			// rotation:
			carcasesProperties.get(i).graphicsSprite.setRotation(carcases.get(i).body.getAngle() * MathUtils.radiansToDegrees);
			carcasesProperties.get(i).graphicsSprite.setAlpha(currentAlpha);

			carcasesProperties.get(i).graphicsSprite.draw(game.batch);
		}
		game.batch.end();
	}

	// get front object and set on the back (repeatedly change local objects of the obstacles):
	private void shift() {
		// The Box2D body is destroyed before its reference is dropped from the list.
		game.engine.world.destroyBody(carcases.get(0).body);
		
		for (int i = 0; i < this.carcases.size() - 1; i++) {
			this.carcases.set(i, this.carcases.get(i + 1));
			this.carcasesProperties.set(i, this.carcasesProperties.get(i + 1));
		}
		// After shifting everything down, removing the last slot drops the duplicate, which leaves
		// the old front removed.
		this.carcases.remove(this.carcases.size() - 1);
		this.carcasesProperties.remove(this.carcasesProperties.size() - 1);
	}

	// destroy arrays and level objects:
	public void destroy() {
		// The world bodies must be destroyed before the lists are cleared, or they stay in the
		// physics world.
		for (int i = 0; i < carcases.size(); i++) {
			game.engine.world.destroyBody(carcases.get(i).body);
		}
		carcasesProperties.clear();
		carcases.clear();
	}
}
