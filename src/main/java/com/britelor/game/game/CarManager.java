/*
 * Keeps a fixed pool of five traffic vehicles and refills it with randomly typed cars as old ones
 * leave. updateCars advances each present car and clears the slot of one that reports it can be
 * deleted. It fills any empty slot with a new car from addCar, so a slot emptied on one call is
 * refilled on the next. While truck mode is on, new cars are BELAZ; impactToCars throws all
 * current cars upward.
 */
package com.britelor.game.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Car;
import com.britelor.game.box2dObjects.WheelsObject;

public class CarManager {

    /**
     * Declared before carsAtlas because field initialisers run in order and the atlas lookup goes
     * through this reference; the atlas must already be loaded when a CarManager is built.
     */
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    /** Количество позиций для автомобилей по умолчанию - 5 */
    public static final int GAME_NUM_CAR = 5;

    /** Коды автомобилей */
    public static final int SEDAN = 1;
    public static final int UNIVERSAL = 2;
    public static final int WAGON = 3;
    public static final int TRUCK = 4;
    public static final int BUS = 5;
    public static final int TRACKTOR = 6;
    public static final int VAN = 7;
    public static final int PICKUP = 8;
    public static final int MOTO = 9;
    public static final int BELAZ = 10;

    private int carRandomGenerator = 0;

    /** Массив для хранения автомобилей */
    public WheelsObject[] carsArray = new WheelsObject[GAME_NUM_CAR];

    /** Текстурный атлас для анимации автомобилей трафика */
    public TextureAtlas carsAtlas = game.assets.manager.get(game.assets.carsAtlas, TextureAtlas.class);

    /** Скин для анимированных автомобилей трафика */
    public Skin carsSkin = new Skin(carsAtlas);

    /** Количество автомобилей по умолчанию - 5 позиций */
    public int numCarsOnScreen = GAME_NUM_CAR;

    private WheelsObject addCar () {

        // Math.round(1 + 7r) for r in [0,1) gives codes 1 to 8, with the end codes half as likely
        // as the others; for example r = 0.5 gives round(4.5) = 5, BUS.
        carRandomGenerator = (int)Math.round(1 + (7 * Math.random()));

        // The null check lets cars be created before the level bonus exists.
        if(game.levelManager.levelBonus != null && game.levelManager.levelBonus.truckMode) {
            carRandomGenerator = BELAZ;
        }

        WheelsObject car;

        switch (carRandomGenerator) {
            case SEDAN:
                car = new Car(SEDAN);
                break;
            case UNIVERSAL:
                car = new Car(UNIVERSAL);
                break;
            case WAGON:
                car = new Car(WAGON);
                break;
            case TRUCK:
                car = new Car(TRUCK);
                break;
            case BUS:
                car = new Car(BUS);
                break;
            case TRACKTOR:
                car = new Car(TRACKTOR);
                break;
            case VAN:
                car = new Car(VAN);
                break;
            case PICKUP:
                car = new Car(PICKUP);
                break;
            case MOTO:
                car = new Car(MOTO);
                break;
            case BELAZ:
                car = new Car(BELAZ);
                break;
            default:
                car = new Car(BELAZ);
        }

        return car;
    }

    /** Обновление автомобилей в массиве carsArray */
    public void updateCars() {

        for(int i = 0; i<carsArray.length; i++) {

            if(carsArray[i] != null) {
                carsArray[i].updateWheelsObject();

                if(carsArray[i].isPositionForDelete()) {
                    carsArray[i] = null;
                }

            } else {
                carsArray[i] = addCar();
            }

        }

    }

    /** Удар преград по автомобилям */
    public void impactToCars() {
        // Подбрасывание каждого автомобиля вверх
        for(int i=0; i<carsArray.length; i++) {
            // The cast holds because addCar only creates Car objects; velocity becomes straight up
            // at 10, dropping any horizontal speed.
            if(carsArray[i] != null) {
                ((Car)carsArray[i]).carcase.body.setLinearVelocity(0, 10);
            }
        }
    }

}
