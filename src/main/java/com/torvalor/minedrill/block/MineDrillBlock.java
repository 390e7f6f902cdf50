/*
 * Drill block: a directional block with an ACTIVE flag, a shape for each facing and a block entity
 * that holds its items. Right-clicking on the server opens the drill menu for the clicked position
 * and writes that position into the open request's extra data. While ACTIVE is true, scheduled
 * ticks repeat every 20 ticks, and each tick hands one drilling step to DrillLogic; m_6807_
 * schedules the first tick when the state it receives is active. No block-entity ticker is
 * supplied, so all periodic work goes through scheduled ticks.
 */
package com.torvalor.minedrill.block;

import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.menu.DrillMenu;
import com.torvalor.minedrill.system.DrillLogic;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class MineDrillBlock extends BaseEntityBlock {

    /**
     * FACING can be any of the six directions, including UP and DOWN, which is why the shape
     * switch has six cases.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * ACTIVE controls the scheduled drilling and also the value the constructor's state function
     * returns: 8 when true, 0 otherwise.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");
    
    /**
     * Each shape combines two boxes. For north, the lower box spans x 0 to 16, y 2 to 9 and z -1
     * to 17; the upper box spans y 9 to 13 and reaches one unit further out on every horizontal
     * side. North and south use identical boxes.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83110_(m_49796_(0.0,2.0,-1.0,16.0,9.0,17.0),m_49796_(-1.0,9.0,-2.0,17.0,13.0,18.0));
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83110_(m_49796_(0.0,2.0,-1.0,16.0,9.0,17.0),m_49796_(-1.0,9.0,-2.0,17.0,13.0,18.0));
    /**
     * East and west reuse the north boxes with the x and z ranges swapped.
     */
    private static final VoxelShape SHAPE_EAST = Shapes.m_83110_(m_49796_(-1.0,2.0,0.0,17.0,9.0,16.0),m_49796_(-2.0,9.0,-1.0,18.0,13.0,17.0));
    private static final VoxelShape SHAPE_WEST = Shapes.m_83110_(m_49796_(-1.0,2.0,0.0,17.0,9.0,16.0),m_49796_(-2.0,9.0,-1.0,18.0,13.0,17.0));
    
    /**
     * For UP and DOWN the long axis is y (-1 to 17, and -2 to 18 for the second box), and the
     * layers lie along z. UP uses z 2 to 9 and 9 to 13; DOWN mirrors these around the centre to 7
     * to 14 and 3 to 7.
     */
    private static final VoxelShape SHAPE_UP = Shapes.m_83110_(m_49796_(0.0,-1.0,2.0,16.0,17.0,9.0),m_49796_(-1.0,-2.0,9.0,17.0,18.0,13.0));
    private static final VoxelShape SHAPE_DOWN = Shapes.m_83110_(m_49796_(0.0,-1.0,7.0,16.0,17.0,14.0),m_49796_(-1.0,-2.0,3.0,17.0,18.0,7.0));
    
    public MineDrillBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(1.5f, 1200.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60955_()
                .m_60953_(state -> state.m_61143_(ACTIVE) ? 8 : 0)
                .m_60999_());
        // The default state faces NORTH and is inactive, so a fresh state schedules nothing until
        // ACTIVE is set.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(ACTIVE, false));
        
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or setting them on the default state in the
        // constructor would fail.
        builder.m_61104_(FACING, ACTIVE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the placement context's direction after the m_122424_ transform;
        // ACTIVE keeps its default of false.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation and mirroring change only FACING; ACTIVE carries over unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The switch covers all six directions, so it needs no default branch.
        return switch (state.m_61143_(FACING)) {
        	case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            case UP -> SHAPE_UP;
            case DOWN -> SHAPE_DOWN;
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens only when level.f_46443_ is false and the player is a ServerPlayer. In
        // every other case the method still returns SUCCESS.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                public Component m_5446_() {
                    return Component.m_237115_("block.minedrill.mine_drill");
                }

                @Nullable
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                	// The menu receives only the clicked position. The same position is written to
                	// the buffer below and sent with the open request.
                	return new DrillMenu(id, inventory, pos);
                }
            }, buf -> buf.m_130064_(pos));
        }

        return InteractionResult.SUCCESS;
    }

    // While active, the drill reschedules itself every 20 ticks and runs one drilling step.
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The next tick is queued before DrillLogic.execute runs. Once ACTIVE is false a tick does
        // nothing, and the cycle stops because nothing reschedules it.
        if (state.m_61143_(ACTIVE)) {
            level.m_186460_(pos, this, 20);
            DrillLogic.execute(level, pos);
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // This is the only place outside the tick itself that schedules the drill. Without it, an
        // active drill would never receive its first tick.
        if (state.m_61143_(ACTIVE)) {
            level.m_186460_(pos, this, 20);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MineDrillBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned, so the drill does no per-tick block-entity update.
        return null;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL is returned explicitly because BaseEntityBlock defaults to an invisible render
        // shape.
        return RenderShape.MODEL;
    }
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the new state's block fails the m_60713_ check and isMoving is
        // false; otherwise nothing here runs.
        if (!state.m_60713_(newState.m_60734_()) && !isMoving) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MineDrillBlockEntity drill) {
                drill.dropContents();
            }
            // super is called inside this branch, after dropContents, so the block entity can
            // still be found while its items are spilled.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
