/*
 * Stand-in for the billing SDK's native library megjb, which CmgameApplication loads at start-up.
 * The SDK's own native code cannot be had here; this library only lets the load succeed.
 */
int JNI_OnLoad(void *vm, void *reserved)
{
	(void) vm;
	(void) reserved;
	return 0x00010006; /* JNI_VERSION_1_6 */
}
