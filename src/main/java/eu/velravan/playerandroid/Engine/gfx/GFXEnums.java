package eu.velravan.playerandroid.Engine.gfx;

/**
 * WORLD_STACK_MAX matches the 24-slot mWorldMatrix array in GFXDevice, so change both together.
 */
public class GFXEnums
{

	///Maximum size of the model/world matrix stack.
	public
	static final int WORLD_STACK_MAX = 24;
};
