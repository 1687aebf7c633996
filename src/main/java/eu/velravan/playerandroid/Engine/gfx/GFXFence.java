package eu.velravan.playerandroid.Engine.gfx;

//-----------------------------------------------------------------------------

/// A device independent fence
///
/// @see GFXDevice#createFence
public class GFXFence
{
	public enum FenceStatus
	{
		Unset,					 ///< Task not issued to GPU
		Pending,				 ///< Task is with the GPU, but not complete
		Processed,				 ///< GPU task is complete
		Unsupported				 ///< Fence is not supported
	}

	protected GFXDevice mDevice;

	/**
	 * The fence keeps the device it was created for.
	 */
	public GFXFence(GFXDevice device)
	{
		mDevice = device;
	}

	public void remove() { }

	public void issue() { }

	/**
	 * This class always reports Unset, as if the fence had never been issued.
	 */
	public FenceStatus getStatus() { return FenceStatus.Unset; }

	public void block() { }
};
