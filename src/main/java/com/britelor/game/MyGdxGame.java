/*
 * Runs the game as one shared libGDX Game. create shows the loading screen and reads the launch
 * counter, and render then draws the current screen. Once gameStage exists, each frame runs
 * myRender for one fixed physics, scene and tween step, and fixTime repeats it to keep up with
 * real time. pause and resume set the isPause flag that myRender checks before stepping the world.
 */
package com.britelor.game;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.britelor.game.box2dObjects.Chain;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.game.CarManager;
import com.britelor.game.game.HelicopterManager;
import com.britelor.game.game.LevelManager;
import com.britelor.game.game.MenuManager;
import com.britelor.game.game.Paralax;
import com.britelor.game.preloader.ScreenLoading;

import java.util.ArrayList;

public class MyGdxGame extends Game {
	
	/**
	 * Set by the first getInstance call and cleared by dispose, so every call in between returns
	 * the same object.
	 */
	protected static MyGdxGame instance = null;
	
	public SpriteBatch batch;

	public 	Assets assets;
	public  Engine engine;	
	public  MenuManager menuManager;
	public  CarManager carManager;
	public  LevelManager levelManager;
	public  HelicopterManager helicopterManager;
	public  GameManager gameManager;
	public  Paralax paralax;
	
	/**
	 * Stays null while loading, and render and dispose skip all game work until it is set.
	 */
	public 	Stage gameStage;
	public 	Stage preloaderStage;
	
	public Music musicMenuTrack;
	
	private ScreenLoading screenLoading;
	public boolean isPause = false;
	
	public Chain chain = null;
	
	/**
	 * Each manager listed here advances by one fixed step per myRender call, and null entries are
	 * skipped.
	 */
	public ArrayList<TweenManager> tweensForRender = new ArrayList<TweenManager>();

	public Preferences preferences;
	public String numberOfLaunchesKey;
	public int previousNumOfLaunches;

	private float deltaTime = 0;
	public boolean isThrustDown = false;
	
	public static ActionResolver resolver; 
	
	public MyGdxGame(ActionResolver ar){
	}
	
	public MyGdxGame(int ar){ 
	}
	
	public static MyGdxGame getInstance(ActionResolver ar) {
		// The resolver is stored only on this first call, and later arguments are ignored.
		if (instance == null){
			resolver = ar;
			instance = new MyGdxGame(resolver);
		}
	    return instance;
	}
	
	@Override
	public void create() {	
		assets = new Assets();
		
		screenLoading = new ScreenLoading();
		preloaderStage = new Stage();
		setScreen(screenLoading);
		
		preferences = Gdx.app.getPreferences("HRPreferences");
		numberOfLaunchesKey = "numberOfLaunches";
		previousNumOfLaunches = preferences.getInteger(numberOfLaunchesKey, 0);
		
	}

	@Override
	public void render(){
		super.render(); 
		
		if (gameStage != null){
			myRender();
			
			fixTime();
		}	
	}

	public void myRender (){
				
		Gdx.gl.glClearColor(0, 0, 0, 1f);  
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		// While paused the world stops stepping but the stage still draws. Forces applied by the
		// updates below are used by the next call's step and then cleared.
		if (!isPause) engine.world.step(Engine.BOX_STEP, Engine.BOX_VELOCITY_ITERATIONS, Engine.BOX_POSITION_ITERATIONS);
		engine.world.clearForces();
		
		if (gameStage != null){
			paralax.updateParalax();
			if (chain != null) chain.updateChain();
			carManager.updateCars();
			levelManager.update();
					
			helicopterManager.updateHelicopter();
			if (levelManager.levelObstacles != null && levelManager.levelBonus != null){
				levelManager.levelObstacles.update();
				levelManager.levelBonus.update();
			}
			
			// Acts with the fixed step, not the frame time, so actors stay in step with the
			// physics.
			gameStage.act(Engine.BOX_STEP);
			gameStage.draw();
		}
		
		for (int i = 0; i < tweensForRender.size(); i++) 
			if (tweensForRender.get(i) != null) 
				tweensForRender.get(i).update(Engine.BOX_STEP);
		
	}

	// Догоняет реальное время фиксированными шагами по 0.02 с
	public void fixTime(){
		// A frame shorter than a step leaves deltaTime negative. Dropping that here keeps short
		// frames from building a debt against later ones.
		if (deltaTime < 0) deltaTime = 0;
		float elapsedTime = Gdx.graphics.getRawDeltaTime();
		// render already ran one step, so it is subtracted. Example with a step of 0.02: a 0.05 s
		// frame gives 0.03, which runs one extra myRender and carries 0.01 to the next frame.
		deltaTime += elapsedTime - Engine.BOX_STEP;
		while (deltaTime >= Engine.BOX_STEP) {
			myRender();
			deltaTime -= Engine.BOX_STEP;
	    }
	}
	
	@Override
	public void dispose() {
		super.dispose();
		if (gameStage != null){

			menuManager.menuAtlas.dispose();
			menuManager.menuSkin.dispose();
			carManager.carsAtlas.dispose();
			levelManager.levelAtlas.dispose();
			
			if (helicopterManager.helicopter != null){
				((Helicopter) helicopterManager.helicopter).carcaseProperties.walkSheet.dispose();
			}

			menuManager.font.dispose();
			
			batch.dispose();
			gameStage.dispose();
			
		}
		assets.dispose();	
		// Lets getInstance build a fresh game after disposal.
		instance = null;
	}
	
	@Override
	public void pause() {
		super.pause();
		isPause = true;
	}

	@Override
	public void resume() {
		super.resume();
		isPause = false;
		//Проверка на наличие вертолета для избежания вывода паузы во время загрузки
		if (screenLoading.assetsAreLoaded){
			if (helicopterManager.helicopter != null && !((Helicopter) helicopterManager.helicopter).isCrash && !((Helicopter) helicopterManager.helicopter).isHiding){
				// Resume then lands on the pause menu with the world still stopped. A crashed or
				// hiding helicopter resumes at once.
				isPause = true;
				gameStage.addActor(menuManager.tablePause.table); 
			}
		}
	}
	
}
