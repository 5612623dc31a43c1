/*
 * Builds a car in the shared Box2D world as a carcase body with wheels hung on wheel joints, and
 * pushes and draws it on each update. In normal mode it is pulled toward a fixed x with its
 * configured masses. In cargo mode it gets tiny masses and is pulled toward the helicopter's x.
 * isPositionForDelete destroys its bodies before reporting removal, and after that the object
 * cannot be updated.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.carObjects.CarBelazProperties;
import com.britelor.game.box2dObjects.carObjects.CarBusProperties;
import com.britelor.game.box2dObjects.carObjects.CarMotoProperties;
import com.britelor.game.box2dObjects.carObjects.CarPickupProperties;
import com.britelor.game.box2dObjects.carObjects.CarSedanProperties;
import com.britelor.game.box2dObjects.carObjects.CarTractorProperties;
import com.britelor.game.box2dObjects.carObjects.CarTruckProperties;
import com.britelor.game.box2dObjects.carObjects.CarUniversalProperties;
import com.britelor.game.box2dObjects.carObjects.CarVanProperties;
import com.britelor.game.box2dObjects.carObjects.CarWagonProperties;
import com.britelor.game.game.CarManager;

public class Car extends WheelsObject {
	
	private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
	public CarsProperties carcaseProperties;
	protected UniversalBody[] wheels;
	public  UniversalBody carcase;
	protected WheelJointDef wheelJointDef = new WheelJointDef();
	protected WheelJoint wheelJoint;
	
	public Car(int typeOfCar) {
		
		// Random gain in [0, 1) that scales the normal-mode pull, so cars of one type move at
		// different rates. Motorbikes use a fixed 2.5.
		k = (float) Math.random();
		
		// typeOfCar must match one of these constants. Otherwise carcaseProperties stays null and
		// building the carcase throws.
		switch (typeOfCar){
		case CarManager.SEDAN: carcaseProperties = new CarSedanProperties(); break;
		case CarManager.UNIVERSAL: carcaseProperties = new CarUniversalProperties(); break;
		case CarManager.WAGON: carcaseProperties = new CarWagonProperties(); break;
		case CarManager.TRUCK: carcaseProperties = new CarTruckProperties(); break;
		case CarManager.BUS: carcaseProperties = new CarBusProperties(); break;
		case CarManager.TRACKTOR: carcaseProperties = new CarTractorProperties(); break;
		case CarManager.VAN: carcaseProperties = new CarVanProperties(); break;
		case CarManager.PICKUP: carcaseProperties = new CarPickupProperties(); break;
		case CarManager.MOTO: carcaseProperties = new CarMotoProperties(); k = 2.5f; break;
		case CarManager.BELAZ: carcaseProperties = new CarBelazProperties(); break;
		}
		
		carcase = new UniversalBody(carcaseProperties);
		wheels = new UniversalBody[carcaseProperties.numOfWheel];
		
		for (int i = 0; i < carcaseProperties.numOfWheel; i++){
			wheels[i] = new UniversalBody(carcaseProperties.wheelProperties[i]);
			wheels[i].body.setUserData(this);
			// One joint def is reused for every wheel, with each pass overwriting its bodies and
			// anchor. wheelJoint ends up holding the last joint made.
			wheelJointDef.bodyA = carcase.body;
			wheelJointDef.bodyB = wheels[i].body;
			// The axis is vertical in the carcase frame, so each wheel slides up and down relative
			// to the body, and collideConnected keeps it from hitting its own carcase.
			wheelJointDef.localAxisA.set(0, 1);
			wheelJointDef.localAnchorA.set(carcaseProperties.localAnchorsOfWheels[i]);	
			wheelJointDef.dampingRatio = 1f;
			wheelJointDef.collideConnected = false;
			wheelJoint = (WheelJoint) game.engine.world.createJoint(wheelJointDef);
		}
		// Every body of the car carries this object as user data, so a body found in the world
		// leads back to its Car.
		carcase.body.setUserData(this);
		
		setNormalProperties();
	}
	
	public void setNormalProperties(){
		cargoMode = false;
		targetPositionX = DEFAULT_DESTINATION_X;
		// One MassData is reused for the carcase and each wheel, and setMassData overrides the
		// mass Box2D would compute from density.
		MassData md = new MassData();
		md.center.set(carcaseProperties.masCenter);
		md.mass = carcaseProperties.mass;
		md.I = carcaseProperties.inertiaMoment;
		carcase.body.setMassData(md);
		carcase.body.setAngularDamping(carcaseProperties.angularDamping);
		carcase.body.setLinearDamping(carcaseProperties.linearDamping);
		for (int i = 0; i < carcaseProperties.numOfWheel; i++){
			md.center.set(carcaseProperties.wheelProperties[i].masCenter);
			md.mass = carcaseProperties.wheelProperties[i].mass;
			md.I = carcaseProperties.wheelProperties[i].inertiaMoment;
			wheels[i].body.setMassData(md);
			// Fixtures that share a negative group index never collide, so wheels set to -1 pass
			// through one another. The filter is applied to the live fixture because changing
			// fixtureDef alone does not affect a fixture that already exists.
			wheels[i].fixtureDef.filter.groupIndex = -1;
			wheels[i].body.getFixtureList().first().setFilterData(wheels[i].fixtureDef.filter);
			wheels[i].body.setAngularDamping(carcaseProperties.wheelProperties[i].angularDamping);
			wheels[i].body.setLinearDamping(carcaseProperties.wheelProperties[i].linearDamping);
		}
	}
	
	public void setCargoProperties(){
		cargoMode = true;
		MassData md = new MassData();
		md.center.set(carcaseProperties.masCenter);
		// Small fixed masses replace the configured ones, while damping and wheel filters keep the
		// values from setNormalProperties.
		md.mass = 0.7f;
		md.I = 4f;
		carcase.body.setMassData(md);
		for (int i = 0; i < carcaseProperties.numOfWheel; i++){
			md.center.set(carcaseProperties.wheelProperties[i].masCenter);
			md.mass = 0.01f;
			md.I = 0.01f; 
			wheels[i].body.setMassData(md);
		}
	}
	
	@Override
    public void updateWheelsObject() {
		if (!cargoMode) {
			// Force grows with distance to the target. Example: k 0.5, target 10 and centre at 6
			// give 0.75 * 0.5 * 4 = 1.5 pushing right, and past the target the sign flips.
			forceX = (0.75f * k) * ((targetPositionX - carcase.body.getWorldCenter().x));
			forceY = 0;
		} else {
			// The target follows the helicopter's x on every update, with a fixed gain of 6
			// instead of 0.75 * k.
			targetPositionX = ((Helicopter)game.helicopterManager.helicopter).carcase.body.getWorldCenter().x;
			forceX = (6f) * ((targetPositionX - carcase.body.getWorldCenter().x));
			forceY = 0;
		}
		carcase.body.applyForceToCenter(forceX, forceY, true);
		// Wheels are drawn before the carcase so the body sprite covers them.
		game.batch.begin();
		for (int i = 0; i < carcaseProperties.numOfWheel; i++) {
            // Each sprite is centred on its body by converting metres to pixels, subtracting half
            // the sprite size and subtracting the camera's vertical offset. Rotation is converted
            // from radians to degrees.
            carcaseProperties.wheelProperties[i].graphicsSprite.setPosition(game.engine.mToPx(wheels[i].body.getPosition().x) - carcaseProperties.wheelProperties[i].graphicsSprite.getWidth() / 2,
                                                       game.engine.mToPx(wheels[i].body.getPosition().y) - carcaseProperties.wheelProperties[i].graphicsSprite.getHeight() / 2 - game.engine.getCamDeltaY());
            carcaseProperties.wheelProperties[i].graphicsSprite.setRotation(wheels[i].body.getAngle() * MathUtils.radiansToDegrees);
            carcaseProperties.wheelProperties[i].graphicsSprite.draw(game.batch);
        }
        carcaseProperties.graphicsSprite.setPosition(game.engine.mToPx(carcase.body.getPosition().x) - carcaseProperties.graphicsSprite.getWidth() / 2,
                game.engine.mToPx(carcase.body.getPosition().y) - carcaseProperties.graphicsSprite.getHeight() / 2 - game.engine.getCamDeltaY());
        carcaseProperties.graphicsSprite.setRotation(carcase.body.getAngle() * MathUtils.radiansToDegrees);
        carcaseProperties.graphicsSprite.setAlpha(1f);
        carcaseProperties.graphicsSprite.draw(game.batch);
        game.batch.end();
    }
	
	@Override
	public boolean isPositionForDelete() {
        // A normal car leaves past DESTROY_BORDER_X or below DESTROY_BORDER_Y, and a cargo car
        // leaves once the chain is gone. Its bodies are destroyed before true is returned, so the
        // caller must drop the car.
        if (!cargoMode && carcase.body.getWorldCenter().x < DESTROY_BORDER_X) {
        	destroyWheelsObject();
            return true;
        }
        else if (!cargoMode && carcase.body.getWorldCenter().y < DESTROY_BORDER_Y) {
        	destroyWheelsObject();
            return true;
        }
        else if (cargoMode && game.chain == null){
        	destroyWheelsObject();
            return true;
        }
        return false;
    }

	@Override
    public void destroyWheelsObject() {
		
        // The joint is destroyed first, then the bodies. Afterwards carcase, wheels and
        // carcaseProperties are null, so a later update or delete check on this car throws.
        game.engine.world.destroyJoint(wheelJoint);
        wheelJointDef = null;
        wheelJoint = null;
        
        game.engine.world.destroyBody(carcase.body);
        carcase = null;
        
        for (int i = 0; i < carcaseProperties.numOfWheel; i++){
            game.engine.world.destroyBody(wheels[i].body);
            wheels[i] = null;
            carcaseProperties.wheelProperties[i] = null;
        }
        
        carcaseProperties.graphicsSprite = null;
      
        carcaseProperties = null;

	}
}
