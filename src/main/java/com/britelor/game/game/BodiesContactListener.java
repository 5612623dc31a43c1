/*
 * Filters and reacts to Box2D contacts before the solver runs, routing on the user data each
 * colliding body carries. Only preSolve does any work: it skips a pair unless both bodies carry
 * user data, then matches the pair's classes. Obstacles, bonuses and the level boundary hurt,
 * reward or reset the helicopter through its own methods. Contacts of obstacles with cars or the
 * chain, and of bonuses with cars, are disabled so those bodies pass through each other.
 */
package com.britelor.game.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Car;
import com.britelor.game.box2dObjects.Chain;
import com.britelor.game.box2dObjects.Helicopter;

public class BodiesContactListener implements ContactListener {

    /**
     * The game singleton is fetched when the listener is constructed, so it must already exist
     * then; its level manager is read only inside preSolve.
     */
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    @Override
    public void beginContact(Contact contact) {

    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

        // Получение ссылки на каждое из столкнувшихся тел
        Body bodyA = contact.getFixtureA().getBody();
        Body bodyB = contact.getFixtureB().getBody();

        // Получение поьзовательских данных по каждому из столкнувшихся тел
        Object obj1 = bodyA.getUserData();
        Object obj2 = bodyB.getUserData();

        // Если объект имеет пользовательские данные, программно обрабатываем коллизию (столкновение)
        if (obj1 != null && obj2 != null) {

            // The level body is matched only as fixture A and the helicopter only as fixture B; a
            // hiding helicopter is ignored.
            if(obj1 instanceof LevelManager && obj2 instanceof Helicopter && !((Helicopter) obj2).isHiding) {
                // With no lives left the contact is switched off and the helicopter crashes;
                // otherwise reincarnationOn receives the vector (0, 10).
                if(((Helicopter) obj2).helicopterLife == 0) {
                    contact.setEnabled(false);
                    ((Helicopter) obj2).crashHelicopter();
                } else {
                    ((Helicopter) obj2).reincarnationOn(new Vector2(0, 10));
                }
            }

            // Obstacle contacts are always disabled, so the helicopter is never pushed physically.
            // Damage applies only when it is neither hiding nor reincarnating and shield mode is
            // off. Box2D re-enables contacts each step and calls preSolve again while fixtures
            // overlap, so the disable is repeated on every call.
            if(obj1 instanceof LevelObstacles && obj2 instanceof Helicopter) {
                contact.setEnabled(false);
                if (!((Helicopter) obj2).isHiding && !((Helicopter) obj2).isReincarnation && !game.levelManager.levelBonus.shieldMode) {
                    if (((Helicopter) obj2).helicopterLife == 0) {
                        ((Helicopter) obj2).crashHelicopter();
                    } else {
                        ((Helicopter) obj2).reincarnationOn(new Vector2(-5,10));
                    }
                }
            }

            // Mirror of the block above for the reversed fixture order.
            if(obj1 instanceof Helicopter && obj2 instanceof LevelObstacles) {
                contact.setEnabled(false);
                if (!((Helicopter) obj1).isHiding && !((Helicopter) obj1).isReincarnation && !game.levelManager.levelBonus.shieldMode) {
                    if (((Helicopter) obj1).helicopterLife == 0) {
                        ((Helicopter) obj1).crashHelicopter();
                    } else {
                        ((Helicopter) obj1).reincarnationOn(new Vector2(-5,10));
                    }
                }
            }

            // Bonus contacts are disabled in either order. pickUpBonus ignores calls while a bonus
            // mode is on, so repeated calls during one overlap do not restart the mode.
            if(obj1 instanceof LevelBonus && obj2 instanceof Helicopter) {
                contact.setEnabled(false);
                if (!((Helicopter) obj2).isCrash && !((Helicopter) obj2).isHiding) {
                    ((LevelBonus) obj1).pickUpBonus();
                }
            } else if (obj1 instanceof Helicopter && obj2 instanceof LevelBonus) {
                contact.setEnabled(false);
                if (!((Helicopter) obj1).isCrash && !((Helicopter) obj1).isHiding) {
                    ((LevelBonus) obj2).pickUpBonus();
                }
            } else {

                // Reached only when the pair is not helicopter and bonus; these pairs simply pass
                // through each other with no game effect.
                if (obj1 instanceof LevelObstacles && obj2 instanceof Car || obj1 instanceof Car && obj2 instanceof LevelObstacles) {
                    contact.setEnabled(false);
                }

                if (obj1 instanceof LevelObstacles && obj2 instanceof Chain || obj1 instanceof Chain && obj2 instanceof LevelObstacles) {
                    contact.setEnabled(false);
                }

                if (obj1 instanceof LevelBonus && obj2 instanceof Car || obj1 instanceof Car && obj2 instanceof LevelBonus) {
                    contact.setEnabled(false);
                }

            }

        }

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }

}
