/*
 * Spawns, draws and applies the bonus pickups that fly across the level, and tracks the active
 * bonus mode. create spawns a randomly typed body at distance milestones. The contact listener
 * calls pickUpBonus, which switches on shield, super hook or truck mode and shows that mode's icon
 * and help sprite. update removes the oldest body once it leaves the screen, ends the mode after
 * bonusDuration distance units or on crash or hiding, and draws everything. carcases and
 * carcasesProperties are parallel lists that every method keeps index-aligned.
 */
package com.britelor.game.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.box2dObjects.UniversalBody;
import com.britelor.game.box2dObjects.levelObjects.ObstacleBonusProperties;
import com.britelor.game.menu.BonusInfo;

import java.util.ArrayList;

public class LevelBonus {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    // Инициализационная позиция для создания бонусов - в метрах мира Box2D
    private static float INIT_POSITION_X = MyGdxGame.getInstance(MyGdxGame.resolver).engine.pxToM(Engine.DEVICE_WIDTH * 1.2f);

    // Границы в метрах, такие что, если объект пересекает границу в левой половине или выходит за верхнюю границу, его следует уничтожить
    private static float DESTROY_BORDER_X = -MyGdxGame.getInstance(MyGdxGame.resolver).engine.pxToM(Engine.DEVICE_WIDTH * 0.3f);
    /**
     * The border fields are static and computed once when the class loads, so the game singleton
     * and its engine must exist by then. A body is removed once its centre is past minus 0.3
     * screen widths or above the screen top, in metres; new bodies start at 1.2 widths, past the
     * right edge.
     */
    private static float DESTROY_BORDER_Y = MyGdxGame.getInstance(MyGdxGame.resolver).engine.pxToM(Engine.DEVICE_HEIGHT);

    /** Массив свойств объектов преград типа UniversalBody*/
    protected ArrayList<ObstacleBonusProperties> carcasesProperties = new ArrayList<>();

    /** Массив преград типа UniversalBody*/
    public ArrayList<UniversalBody> carcases = new ArrayList<>();

    /** Код для создания преграды типа бонуса */
    private int typeOfBonus = 3;

    /** Коды бонусов */
    private static final int SHIELD_BONUS = 4;
    private static final int HOOK_BONUS = 5;
    private static final int TRUCK_BONUS = 6;

    /** Начальные значения для создания бонусов */
    private int initBonusDistanceCounter = 0;
    /**
     * Distance covered since the last pickup; it is recomputed on each update and drives both
     * expiry and the icon slide.
     */
    private int currentBonusDuration;

    /** Режимы бонусов */
    public boolean shieldMode = false;
    public boolean superHookMode = false;
    public boolean truckMode = false;

    /** Позиция по оси x и спрайт с иконкой бонуса */
    private float iconBonusX;
    /**
     * Null until the first pickup; update draws the icon and help sprite only once they are set,
     * and they are not cleared when a mode ends.
     */
    private Sprite iconBonus = null;

    /** Спрайт для показа информации о бонусе */
    private Sprite spriteHelpBonus = null;

    public void create() {

        // Spawns only on exact multiples of bonusPeriod and never at distance 0; with a period of
        // 50, distances 50 and 100 each spawn a bonus.
        if(game.levelManager.distanceCounter != 0 && (game.levelManager.distanceCounter % game.levelManager.bonusPeriod) == 0) {

            typeOfBonus++;

            if(typeOfBonus > TRUCK_BONUS) typeOfBonus = SHIELD_BONUS;

            // Случайное число от 4 до 6 включительно
            typeOfBonus = (int)(4 + (3 * Math.random()));
            // (int)(4 + 3r) truncates to 4, 5 or 6 with equal chance. The chosen type stays in the
            // field, and pickUpBonus applies the type of the most recently spawned bonus.
            switch (typeOfBonus) {

                case SHIELD_BONUS:
                    typeOfBonus = SHIELD_BONUS;
                    break;
                case HOOK_BONUS:
                    typeOfBonus = HOOK_BONUS;
                    break;
                case TRUCK_BONUS:
                    typeOfBonus = TRUCK_BONUS;
                    break;
                default:
                    typeOfBonus = TRUCK_BONUS;
            }

            float currentAltitude;

            // Altitude code from the level file: 1 is medium, 2 high, 3 low, and any other value
            // medium.
            switch (game.levelManager.levelObstacles.altitudeDataFromFile) {
                case 1:
                    currentAltitude = LevelObstacles.MEDIUM_ALTITUDE;
                    break;
                case 2:
                    currentAltitude = LevelObstacles.HIGH_ALTITUDE;
                    break;
                case 3:
                    currentAltitude = LevelObstacles.LOW_ALTITUDE;
                    break;
                default:
                    currentAltitude = LevelObstacles.MEDIUM_ALTITUDE;
            }

            // Создание свойств объектов UniversalBody в ArrayList
            carcasesProperties.add(new ObstacleBonusProperties(typeOfBonus));
            // The body is built from the properties just appended, so both lists grow together and
            // share the index.
            carcases.add(new UniversalBody(carcasesProperties.get(carcasesProperties.size() - 1)));

            // Начальная позиция объекта
            carcases.get(carcases.size() - 1).body.setTransform(new Vector2(INIT_POSITION_X, game.engine.pxToM(currentAltitude)), 0);

            // Начальная скорость объектов преграп
            carcases.get(carcases.size() - 1).body.setLinearVelocity(new Vector2(game.levelManager.currentSpeed, 0));

            // Связываем с объектом класс, что позволит использовать данный класс в классе BodiesContactListener для обработки столкновений
            carcases.get(carcases.size() - 1).body.setUserData(this);
        }

    }

    /**
     * Runs only while no mode is active, so later calls are ignored until the current mode ends.
     * The body launched is the one at index 0, sent up and left at (-27, 27), so update removes it
     * at a border.
     */
    public void pickUpBonus() {

        if (!shieldMode && !superHookMode && !truckMode) {

            AudioManager.instance.play(game.assets.manager.get(game.assets.soundPickBonus, Sound.class), 0.3f);
            carcases.get(0).body.setLinearVelocity(new Vector2(-27, 27));

            // Records the distance at which the mode started; update measures bonusDuration from
            // this point.
            game.levelManager.levelBonus.initBonusDistanceCounter = game.levelManager.distanceCounter;

            switch (typeOfBonus) {
                case SHIELD_BONUS:

                    iconBonus = game.menuManager.menuSkin.getSprite("shield_icon");
                    // The icon starts above the screen and the help sprite below it, centred
                    // horizontally; bonusInfo then moves each to its target.
                    iconBonus.setPosition(Engine.DEVICE_WIDTH * 1.2f, Engine.DEVICE_HEIGHT);

                    spriteHelpBonus = game.menuManager.menuSkin.getSprite("shield_help");
                    spriteHelpBonus.setPosition((Engine.DEVICE_WIDTH - spriteHelpBonus.getWidth()) * 0.5f, -Engine.DEVICE_HEIGHT);

                    shieldModeOn();
                    break;
                case HOOK_BONUS:

                    iconBonus = game.menuManager.menuSkin.getSprite("mass_icon");
                    iconBonus.setPosition(Engine.DEVICE_WIDTH * 1.2f, Engine.DEVICE_HEIGHT);

                    spriteHelpBonus = game.menuManager.menuSkin.getSprite("mass_help");
                    spriteHelpBonus.setPosition((Engine.DEVICE_WIDTH - spriteHelpBonus.getWidth()) * 0.5f, -Engine.DEVICE_HEIGHT);

                    superHookModeOn();
                    break;
                case TRUCK_BONUS:

                    iconBonus = game.menuManager.menuSkin.getSprite("truck_icon");
                    iconBonus.setPosition(Engine.DEVICE_WIDTH * 1.2f, Engine.DEVICE_HEIGHT);


                    spriteHelpBonus = game.menuManager.menuSkin.getSprite("truck_help");
                    spriteHelpBonus.setPosition((Engine.DEVICE_WIDTH - spriteHelpBonus.getWidth()) * 0.5f, -Engine.DEVICE_HEIGHT);

                    truckModeOn();
                    break;
                default:
                    iconBonus = null;
            }

            // Places the icon just left of the distance icon in the score table; it drops from two
            // screen heights down to three quarters of its height below the top.
            iconBonusX = game.menuManager.tableScores.iconDistance.getX() - iconBonus.getWidth();

            game.menuManager.bonusInfo.showIcon(iconBonus, iconBonusX, Engine.DEVICE_HEIGHT * 2 - iconBonus.getHeight() * 2, iconBonusX, Engine.DEVICE_HEIGHT - iconBonus.getHeight() * 0.75f, false);
            // The help sprite's target Y is half of (-getCamDeltaY() minus its height).
            game.menuManager.bonusInfo.showHelp(spriteHelpBonus, spriteHelpBonus.getX(), spriteHelpBonus.getY(), spriteHelpBonus.getX(), (-game.engine.getCamDeltaY() - spriteHelpBonus.getHeight()) * 0.5f);

        }

    }

    public void shieldModeOn() {
        // Obstacles are drawn at alpha 0.3 while the shield is on and at 0.65 after it ends. The
        // contact listener skips obstacle damage while this flag is set.
        game.levelManager.levelBonus.shieldMode = true;
        game.levelManager.levelObstacles.currentAlpha = 0.3f;
    }

    public void shieldModeOff() {
        game.levelManager.levelBonus.shieldMode = false;
        game.levelManager.levelObstacles.currentAlpha = 0.65f;
    }

    public void superHookModeOn() {
        game.levelManager.levelBonus.superHookMode = true;
    }

    public void superHookModeOff() {
        game.levelManager.levelBonus.superHookMode = false;
    }

    public void truckModeOn() {
        // While this flag is set, CarManager creates only BELAZ vehicles.
        game.levelManager.levelBonus.truckMode = true;
    }

    public void truckModeOff() {
        game.levelManager.levelBonus.truckMode = false;
    }

    /** Обновление бонусов */
    public void update() {

        // Сдвиг объектов (и, соответственно, удаление) влево (проверяется только нулевой элемент массивов)
        if(carcases.size()!=0) {
            // Only the oldest body is tested, so at most one body is removed per update call.
            if (carcases.get(0).body.getWorldCenter().x < DESTROY_BORDER_X || carcases.get(0).body.getWorldCenter().y > DESTROY_BORDER_Y)
                shift();
        }

        currentBonusDuration = game.levelManager.distanceCounter - game.levelManager.levelBonus.initBonusDistanceCounter;

        // The helicopter is dereferenced only while a mode is on, so it must exist then. All three
        // flags are cleared together because pickUpBonus allows only one mode at a time.
        if((shieldMode || superHookMode || truckMode) && (currentBonusDuration >= game.levelManager.bonusDuration || ((Helicopter)game.helicopterManager.helicopter).isCrash || ((Helicopter)game.helicopterManager.helicopter).isHiding)) {
            shieldModeOff();
            superHookModeOff();
            truckModeOff();

            AudioManager.instance.play(game.assets.manager.get(game.assets.soundCloseBonus, Sound.class));

            game.menuManager.bonusInfo.hideIcon(iconBonus, 0, 0, (Engine.DEVICE_WIDTH - iconBonus.getWidth()) * 0.5f, Engine.DEVICE_HEIGHT * 2 - iconBonus.getHeight());
            game.menuManager.bonusInfo.hideHelp(spriteHelpBonus, 0, 0, spriteHelpBonus.getX(), -Engine.DEVICE_HEIGHT);
        }

        // Отрисовка спрайтов
        game.batch.begin();

        // Цикл для отрисовки спрайтов
        for(int i=0; i<carcases.size(); i++) {

            // Установка позиции спрайта
            carcasesProperties.get(i).graphicsSprite.setPosition(game.engine.mToPx(carcases.get(i).body.getPosition().x) - carcasesProperties.get(i).graphicsSprite.getWidth() / 2, game.engine.mToPx(carcases.get(i).body.getPosition().y) - carcasesProperties.get(i).graphicsSprite.getHeight() / 2 - game.engine.getCamDeltaY());

            // Установка угла наклона спрайта
            carcasesProperties.get(i).graphicsSprite.setRotation(carcases.get(i).body.getAngle() * MathUtils.radiansToDegrees);

            // Отрисовка спрайта
            carcasesProperties.get(i).graphicsSprite.draw(game.batch);
        }

        if(iconBonus != null) {

            // Сдвиг иконки по оси x в направлении таблицы
            float startPoint = game.menuManager.tableScores.iconDistance.getX() - iconBonus.getWidth();
            float endPoint = game.menuManager.tableGame.textButtons.get(0).getX() + game.menuManager.tableGame.textButtons.get(0).getWidth() * 0.75f;

            // Moves the icon 2% of the remaining gap per unpaused frame toward a target that
            // slides from startPoint to endPoint as the mode runs. With bonusDuration 100 and 25
            // elapsed, the target is endPoint + 0.75 × (startPoint − endPoint).
            if(!game.isPause) iconBonusX = Interpolation.linear.apply(iconBonusX, endPoint + (startPoint - endPoint) * (game.levelManager.bonusDuration - currentBonusDuration) / game.levelManager.bonusDuration, 0.02f);

            // Установка позиции спрайта с иконкой бонуса
            iconBonus.setX(iconBonusX);
            iconBonus.draw(game.batch);

        }

        if(spriteHelpBonus != null) {
            spriteHelpBonus.draw(game.batch);
        }

        game.batch.end();

    }

    /**
     *  Сдвиг состояния объектов в массивах carcases и carcasesProperties влево
     *  Удаление объекта с самым левым индексом
     */
    public void shift() {

        // удаление тела с самым левым индексом (нуль) в массиве
        game.engine.world.destroyBody(carcases.get(0).body);

        // Moving every entry one place left and dropping the last equals removing index 0 and
        // keeps both lists aligned. The body is destroyed first because its reference gets
        // overwritten here.
        for(int i=0; i<carcases.size()-1; i++) {
            carcases.set(i, carcases.get(i+1));
            carcasesProperties.set(i, carcasesProperties.get(i+1));
        }

        carcases.remove(carcases.size() - 1);
        carcasesProperties.remove(carcasesProperties.size() - 1);

    }

    /** Удаление всех бонусов */
    public void destroy() {

        // Удаление тел бонусов из мира
        for(int i=0; i<carcases.size(); i++) {
            // Bodies are removed from the Box2D world before the lists are cleared; bonus modes
            // and sprites are left unchanged.
            game.engine.world.destroyBody(carcases.get(i).body);
        }

        carcasesProperties.clear();
        carcases.clear();

    }

}
