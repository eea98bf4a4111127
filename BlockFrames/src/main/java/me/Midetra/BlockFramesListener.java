package me.Midetra;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.events.IslandDeleteEvent;
import com.wasteofplastic.askyblock.events.IslandPostLevelEvent;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance serves every handler. The sign texts written in onSignChange are the same texts
 * that check, checkPiston, blockBreaking and addBLockBF compare against, so a change to the tag,
 * "&cEmpty" or "Blocks:" must be made in all of them.
 */
public class BlockFramesListener implements Listener {

    BlockFramesMain plugin;
    /**
     * Obtained once at construction; every settings.* key below is read from this object when an
     * event fires.
     */
    FileConfiguration config;
    ASkyBlockAPI api;
    public BlockFramesListener(BlockFramesMain plugin){
        this.plugin=plugin;
        // Each construction registers this instance's handlers again, so a second instance would
        // make every event run twice.
        this.plugin.getServer().getPluginManager().registerEvents(this,plugin);
        api = ASkyBlockAPI.getInstance();
        config=plugin.getConfig();
    }
    /**
     * Bukkit runs this HIGH handler after blockBreaking, which has the default NORMAL priority;
     * blockBreaking skips exactly the case this handler cancels.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onBlockBreakEvent(BlockBreakEvent e){
        // check is true only when a frame sign hangs on this very block, so a frame's support
        // cannot be broken. Breaking the frame sign itself passes unless another frame hangs on
        // it.
        if (check(e.getBlock())){e.setCancelled(true);}
    }
    @EventHandler
    public void onBlockPistonExtendEvent(BlockPistonExtendEvent e){
        // Cancelled when a frame sign sits next to the piston block itself.
        if (checkPiston(e.getBlock())){e.setCancelled(true);}
        // Every block the piston pushes is tested, and one frame support among them cancels the
        // whole move.
        for (Block moved : e.getBlocks()) {if (check(moved)){e.setCancelled(true);}}
    }
    @EventHandler
    public void onBlockPistonRetractEvent(BlockPistonRetractEvent e){
        // For a retract, getBlocks holds the blocks being pulled back, tested the same way.
        if (checkPiston(e.getBlock())){e.setCancelled(true);}
        for (Block moved : e.getBlocks()) {if (check(moved)){e.setCancelled(true);}}
    }
    /**
     * Unlike check(), this does not test which block the sign is attached to. Any frame wall sign
     * on any face of the piston blocks both extending and retracting, as does moving a block that a
     * frame sign hangs on.
     */
    public boolean checkPiston(Block b){
        // BlockFace.values() also holds diagonal faces, so a frame sign diagonal to the piston
        // stops it too.
        for (BlockFace f : BlockFace.values()) {
           if (b.getRelative(f).getType()== Material.WALL_SIGN){
               Block signAtLoc=b.getRelative(f);
               Sign signCheck=(Sign) signAtLoc.getState();
               if (signCheck.getLine(0).contains(ChatColor.translateAlternateColorCodes('&', "[&3BlockFrame&0]"))){return true;}
           }
        }return false;
    }
    @EventHandler
    public void onLeavesDecayEvent(LeavesDecayEvent e){
        // Keeps leaves that carry a frame sign from decaying.
        if (check(e.getBlock())){e.setCancelled(true);}
    }
    /**
     * Looks on every face of b for a wall sign with the tag. It then reads the sign's material
     * data for the face the sign is attached to. b counts only if stepping from the sign along
     * that face lands on b, compared through Location.toString, which includes world and
     * coordinates.
     */
    public boolean check(Block b){
        for (BlockFace f : BlockFace.values()) {
            if (b.getRelative(f).getType()== Material.WALL_SIGN){
                Block signAtLoc=b.getRelative(f);
                Sign signCheck=(Sign) signAtLoc.getState();
                if (signCheck.getLine(0).contains(ChatColor.translateAlternateColorCodes('&', "[&3BlockFrame&0]"))){
                    org.bukkit.material.Sign signData=(org.bukkit.material.Sign) signAtLoc.getState().getData();
                    // For example, a sign at x=5 attached by its WEST face steps to x=4, so b at
                    // x=4 matches and a block at x=6 does not.
                    if (b.getLocation().toString().contentEquals(signAtLoc.getRelative(signData.getAttachedFace()).getLocation().toString())){
                        return true;
                    }
                }
            }
        }return false;
    }
    @EventHandler
    public void isLevelUpdate(IslandPostLevelEvent event) {
        File islandFile=getIslandFile(event.getIslandLocation());
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(islandFile);
        File worthFile=getWorthFile();
        YamlConfiguration worthConfiguration= YamlConfiguration.loadConfiguration(worthFile);
        int handicapAmount=0;
        for(String loc : yamlConfiguration.getStringList("blockframes")){
            Location fLoc=getLiteLocationFromString(loc);
            // A frame whose world is not loaded, or whose sign is gone, adds nothing.
            if (fLoc.getWorld() == null || !(fLoc.getBlock().getState() instanceof Sign)) continue;

            String blockType =  ((Sign)fLoc.getBlock().getState()).getLine(1).toString().toUpperCase().replace(" ", "_");
            if(fLoc.getBlock() != null && worthConfiguration.contains("worth."+blockType)) {
                int worthAmount=worthConfiguration.getInt("worth."+blockType);
                int amount = Integer.valueOf(((Sign) fLoc.getBlock().getState()).getLine(3).toString());
                // For example, worth 1 and amount 150 give 1.5, which Math.round makes 2.
                double frameWorth=worthAmount*amount/100.0;
                // Each frame is rounded on its own before summing, so two frames worth 1.5 each
                // add 4, not 3.
                handicapAmount = (int) (handicapAmount + Math.round(frameWorth));
            }if (fLoc.getBlock() == null){
                return;
            }
        }
        // Sets the island's level handicap
        event.getIsland().setLevelHandicap(  -1*handicapAmount);
        // This will save any changes to the island file to disk
        event.getIsland().save();
    }
    public File getIslandFile(Location loc){
        // Names the file after the location in world_x_y_z form; an island at 0,100,0 in world
        // "world" gives islands/world_0_100_0.yml under the plugin's data folder.
        File islandFile= new File(plugin.getDataFolder()+File.separator+"islands", getLiteStringFromLocation(loc)+".yml");
        return islandFile;
    }
    public File getWorthFile(){
        File worthFile=new File(plugin.getDataFolder(), "worth.yml");
        return worthFile;
    }
    @EventHandler
    public void ISDelete(IslandDeleteEvent event){
        // Removing the file drops the island's stored frame list, so a later level check finds no
        // frames and sets a handicap of 0.
        File theFile = getIslandFile(event.getLocation());
        if (theFile.exists()){theFile.delete();}
    }
    @EventHandler
    public void ISReset(IslandResetEvent event){
        File theFile = getIslandFile(event.getLocation());
        if (theFile.exists()){theFile.delete();}
    }
    @EventHandler
    public void blockBreaking(BlockBreakEvent event){
        Player player=event.getPlayer();
        // The warning goes out for any block broken by a player off the island team; it does not
        // stop the break.
        if (!isOnIslandTeam(player)){player.sendMessage(ChatColor.RED+"You are not on the island!");}
        if (isOnIslandTeam(player)&&(event.getBlock().getType().equals(Material.SIGN)||event.getBlock().getType().equals(Material.SIGN_POST)||event.getBlock().getType().equals(Material.WALL_SIGN))){
            if (((Sign) event.getBlock().getState()).getLine(0).contentEquals(ChatColor.translateAlternateColorCodes('&', "[&3BlockFrame&0]"))){
                String bLocation= getLiteStringFromLocation(event.getBlock().getLocation());
                // The file is chosen by the owner of the island where the sign stands, not by the
                // breaking player, so a team member's break updates the owner's list.
                File islandFile=getIslandFile(api.getIslandLocation(api.getOwner(event.getBlock().getLocation())));
                YamlConfiguration yamlConfiguration= YamlConfiguration.loadConfiguration(islandFile);
                List<String> locations=yamlConfiguration.getStringList("blockframes");
                // Runs only for a sign that no frame sign hangs on.
                if (!check(event.getBlock())){
                    // With return-ticket-item enabled, the console command hands the breaking player
                    // a new frame ticket.
                    if (config.getBoolean("settings.return-ticket-item")==true) Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "blockframe "+player.getName());
                    // Blocks drop only for a sign that is still listed, and the location is
                    // removed in the same step, so a frame pays out once.
                    if (locations.contains(bLocation)){
                        locations.remove(bLocation);
                        yamlConfiguration.set("blockframes", locations);
                        if (config.getBoolean("settings.drop-blocks-on-frame-break")==true) {
                            Sign clickedSign = (Sign) event.getBlock().getState();
                            Material bfMaterial = Material.getMaterial(clickedSign.getLine(1).toUpperCase().split(":")[0].replace(" ", "_"));
                            String[] lineParts = clickedSign.getLine(1).split(":");
                            String dataText = "0";
                            if (lineParts.length > 1) {
                                dataText = lineParts[1];
                                int bytedata = Integer.parseInt(dataText);
                                int signAmount = Integer.valueOf(clickedSign.getLine(3));
                                ItemStack bfMaterialStack = new ItemStack(bfMaterial, 0, (byte) bytedata);
                                // Splits the count into stacks of at most 64: a count of 150 drops
                                // 64, 64 and 22.
                                for (int i = signAmount; i>0; i = i - 64) {
                                    if (i >= 64) {
                                        bfMaterialStack = new ItemStack(bfMaterial, 64, (byte) bytedata);
                                    }
                                    if (i < 64) {
                                        bfMaterialStack = new ItemStack(bfMaterial, i, (byte) bytedata);
                                    }
                                    player.getWorld().dropItem(event.getBlock().getLocation(), bfMaterialStack);
                                }
                            }
                        }
                    }
                    // Saved even when the location was not listed, which writes the file back
                    // unchanged.
                    try {
                        yamlConfiguration.save(islandFile);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }
    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        Player player = event.getPlayer();
        if (event.getLine(0).toLowerCase().contentEquals("[blockframe]")){
            // A player off the island team gets the sign marked ERROR!, and nothing is recorded.
            if (!isOnIslandTeam(player)){ event.setLine(0, ChatColor.translateAlternateColorCodes('&', "&cERROR!"));player.sendMessage(ChatColor.RED+"You are not on the island!");return;}
            if (isOnIslandTeam(player)){
                if (!event.getLine(1).toLowerCase().contentEquals("") || !event.getLine(2).toLowerCase().contentEquals("")
                        || !event.getLine(3).toLowerCase().contentEquals("")) {
                    event.setLine(0, ChatColor.translateAlternateColorCodes('&', "&cERROR!"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "Improper setup!"));
                    return;
                }
                // The ticket is rebuilt from settings.name and settings.lore. containsAtLeast
                // matches only items with the same name and lore, so plain paper does not count.
                ItemStack itemBF = new ItemStack(Material.PAPER, 1, (short) 0);
                ItemMeta itemBFMeta = itemBF.getItemMeta();
                itemBFMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',config.getString("settings.name")));
                ArrayList<String> itemBFLore = new ArrayList<>();
                for (String itemBFLoreList : config.getStringList("settings.lore")) {itemBFLore.add(ChatColor.translateAlternateColorCodes('&', itemBFLoreList));}
                itemBFMeta.setLore(itemBFLore);
                itemBF.setItemMeta(itemBFMeta);
                if (player.getInventory().containsAtLeast(itemBF, 1)) {
                    // Writes the exact texts the other handlers compare against: the tag, red
                    // Empty, "Blocks:" and a count of 0.
                    event.setLine(0, ChatColor.translateAlternateColorCodes('&', "[&3BlockFrame&0]"));
                    event.setLine(1, ChatColor.translateAlternateColorCodes('&', "&cEmpty"));
                    event.setLine(2, ChatColor.translateAlternateColorCodes('&', "Blocks:"));
                    event.setLine(3, ChatColor.translateAlternateColorCodes('&', "0"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("settings.create-message")));
                    // Keyed by the owner's island location, the same file blockBreaking uses for
                    // this sign.
                    File islandFile = getIslandFile(api.getIslandLocation(api.getOwner(event.getBlock().getLocation())));
                    YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(islandFile);
                    File theFile = new File("islands/" + api.getIslandLocation(api.getOwner(event.getBlock().getLocation()))+".yml");
                    if (!theFile.exists()) {
                        try {
                            yamlConfiguration.save(islandFile);
                        } catch (IOException e1) {
                            Bukkit.getServer().getLogger().severe("Could not save " +
                                    api.getIslandAt(event.getBlock().getLocation()) + "'s data file!");
                            e1.printStackTrace();
                        }
                    }
                    String bFrame="blockframes";
                        // Creates the blockframes key on first use, then saves so that the file
                        // exists.
                        if (!yamlConfiguration.contains(bFrame)) {
                        yamlConfiguration.createSection(bFrame);
                        try {
                            yamlConfiguration.save(islandFile);
                        } catch (IOException e) {
                            Bukkit.getServer().getLogger().severe("Could not save " +
                                    api.getIslandAt(event.getBlock().getLocation()) + "'s data file!");
                            e.printStackTrace();
                        }
                    }
                    List<String> locations=yamlConfiguration.getStringList("blockframes");
                    // Adds the sign's world_x_y_z string, the form isLevelUpdate parses and
                    // blockBreaking removes.
                    locations.add(getLiteStringFromLocation(event.getBlock().getLocation()));
                    yamlConfiguration.set("blockframes",locations);
                    try {
                        yamlConfiguration.save(islandFile);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // The ticket is taken only after the sign text is set and the file is saved.
                    player.getInventory().removeItem(itemBF);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', (config.getString("settings.no-item"))));
                    event.setLine(1, "");
                }
            }
        }
    }

    /**
     * getBlockX and the others drop the fraction, so any point inside one block maps to the same
     * key. Negative coordinates keep their minus sign, as in world_-12_64_7.
     */
    public static String getLiteStringFromLocation(Location loc) {
        if (loc == null) return "";
        return loc.getWorld().getName() + "_" + loc.getBlockX() + "_" + loc.getBlockY() + "_" + loc.getBlockZ();
    }
    /**
     * Expects exactly "<world>_<x>_<y>_<z>". Only the last three '_' are split at, so a world name
     * may contain '_'. The world is null when it is not loaded.
     */
    public static Location getLiteLocationFromString(final String s) {
        if (s == null || s.trim() == "") {
            return null;
        }
        // For "world_nether_-3_70_8" the split gives world_nether, -3, 70 and 8, because only an
        // underscore followed by at most two more qualifies.
        final String[] parts = s.split("_(?=[^_]*(_[^_]*){0,2}$)");
        if (parts.length == 4) {
            final World w = Bukkit.getServer().getWorld(parts[0]);
            final double x = Double.parseDouble(parts[1]);
            final double y = Double.parseDouble(parts[2]);
            final double z = Double.parseDouble(parts[3]);
            // The coordinates come back as whole numbers at the block corner, matching what
            // getLiteStringFromLocation stored.
            return new Location(w, x, y, z);
        }
        return null;
    }
    public static String toTitleCase(String givenString) {
        String[] arr = givenString.split(" ");
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < arr.length; i++) {
            sb.append(Character.toUpperCase(arr[i].charAt(0)))
                    .append(arr[i].substring(1)).append(" ");
        }
        return sb.toString().trim();
    }
    /**
     * True when the player owns, or is a team member of, the island at the spot where the player
     * stands, which need not be the player's own island; every other path returns false.
     */
    public boolean isOnIslandTeam(Player player){
        if (ASkyBlockAPI.getInstance().getTeamMembers(ASkyBlockAPI.getInstance().getOwner(player.getLocation())).contains(player.getUniqueId())||player.getUniqueId().equals(ASkyBlockAPI.getInstance().getOwner(player.getLocation()))){
            return true;
        }else if (!ASkyBlockAPI.getInstance().getTeamMembers(ASkyBlockAPI.getInstance().getOwner(player.getLocation())).contains(player.getUniqueId())||!ASkyBlockAPI.getInstance().getOwner(player.getLocation()).equals(player.getUniqueId())){
            return false;
        }else if(!ASkyBlockAPI.getInstance().getTeamMembers(ASkyBlockAPI.getInstance().getOwner(player.getLocation())).contains(player.getUniqueId())&&!ASkyBlockAPI.getInstance().getOwner(player.getLocation()).equals(player.getUniqueId())){return false;}
        return false;
    }

    /**
     * Needs a free slot; room left in a partly filled stack of the same item does not count.
     */
    public boolean isInventoryFull(Player p){
        if(p.getInventory().firstEmpty()==-1){return true;}else{return false;}
    }
    @EventHandler
    public void addBLockBF(PlayerInteractEvent event){
        Player player = event.getPlayer();
        boolean mc18=Bukkit.getServer().getClass().getPackage().getName().contains("1.8");
        mc18=false;
        // Off-hand events return here, so a click is handled once, through the main-hand event.
        if (!mc18 && event.getHand() == EquipmentSlot.OFF_HAND)return;
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (!isOnIslandTeam(player)) {
                return;
            }
            if (isOnIslandTeam(player)&&(event.getClickedBlock().getType() == Material.SIGN || event.getClickedBlock().getType() == Material.WALL_SIGN || event.getClickedBlock().getType() == Material.SIGN_POST)) {
                Sign clickedSign = (Sign) event.getClickedBlock().getState();
                // Both the tag and the "Blocks:" line must match, the form onSignChange writes.
                if (clickedSign.getLine(0).contentEquals(ChatColor.translateAlternateColorCodes('&', "[&3BlockFrame&0]")) && clickedSign.getLine(2).contentEquals("Blocks:")) {
                    // ChatColor.RED + "Empty" equals the "&cEmpty" written at creation, so an
                    // untyped frame skips withdrawal.
                    if (player.isSneaking() && !clickedSign.getLine(1).contentEquals(ChatColor.RED+"Empty")) {
                        Material bfMaterial = Material.getMaterial(clickedSign.getLine(1).toUpperCase().split(":")[0].replace(" ", "_"));
                        int bytedata=0;
                        // The data value is the part after ':', such as 1 in "Smooth Brick:1";
                        // without a ':' it stays 0.
                        if (clickedSign.getLine(1).contains(":")) {
                            String[] lineParts = clickedSign.getLine(1).split(":");
                            String dataText = lineParts[1];
                           bytedata = Integer.parseInt(dataText);
                        }
                        // Withdraws at most one stack per click. With 150 stored, two clicks give
                        // 64 each and leave 22, and a third click gives 22 and sets the count to
                        // 0.
                        if (Integer.valueOf(clickedSign.getLine(3).toString()) >= 64) {
                            // With no free slot the stack drops at the player's feet. The second
                            // test then still sees a full inventory, so the stack is not added as
                            // well.
                            if(isInventoryFull(player)){
                                ItemStack bfMaterialStack = new ItemStack(bfMaterial, 64, (byte)bytedata);
                                player.getWorld().dropItem(player.getLocation(), bfMaterialStack);
                            }
                            if(!isInventoryFull(player)){
                                ItemStack bfMaterialStack = new ItemStack(bfMaterial, 64, (byte)bytedata);
                                player.getInventory().addItem(bfMaterialStack);
                            }
                            clickedSign.setLine(3, String.valueOf(Integer.valueOf(clickedSign.getLine(3)) - 64));
                            clickedSign.update();
                            return;
                        }
                        if (Integer.valueOf(clickedSign.getLine(3).toString()) < 64) {
                            int stackSize= Integer.valueOf(clickedSign.getLine(3));
                            if(isInventoryFull(player)){
                                ItemStack bfMaterialStack = new ItemStack(bfMaterial, stackSize, (byte)bytedata);
                                player.getWorld().dropItem(player.getLocation(), bfMaterialStack);
                            }
                            if(!isInventoryFull(player)){
                                ItemStack bfMaterialStack = new ItemStack(bfMaterial, stackSize, (byte)bytedata);
                                player.getInventory().addItem(bfMaterialStack);
                            }
                            clickedSign.setLine(3, "0");
                            clickedSign.update();
                            return;
                        }
                    }
                    boolean mc18two=Bukkit.getServer().getClass().getPackage().getName().contains("1.8");
                    mc18two=false;
                    if (mc18two==true) {
                        String itemAndData = String.valueOf(player.getInventory().getItemInMainHand().getType().toString().toLowerCase().replace("_", " ")) + ":" + player.getInventory().getItemInMainHand().getData().getData();
                        if (clickedSign.getLine(1).contentEquals(toTitleCase(itemAndData)) && !player.getItemInHand().getItemMeta().hasLore()) {
                            int totalBlocks = Integer.valueOf(clickedSign.getLine(3).toString());
                            totalBlocks = totalBlocks + player.getItemInHand().getAmount();
                            int maxBlocks = config.getInt("settings.max-in-frame");
                            int indexNumber = -1;
                            for (int i = 0; i < config.getStringList("settings.amounts").size(); i++) {
                                if (config.getStringList("settings.amounts").get(i).contains(itemAndData)) {
                                    indexNumber = i;
                                }
                            }
                            if (indexNumber >= 0) {
                                String indexBlocks = config.getStringList("settings.amounts").get(indexNumber).split(":")[2];
                                maxBlocks = Integer.valueOf(indexBlocks);
                            }
                            if (totalBlocks > maxBlocks) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("settings.max-message").replaceAll("%max_block_size%", String.valueOf(maxBlocks))));
                                return;
                            }
                            clickedSign.setLine(3, String.valueOf(totalBlocks));
                            player.getItemInHand().setAmount(0);
                            clickedSign.update();
                            return;
                        }
                    }
                    mc18two=true;
                    if (mc18two==true) {
                        String itemAndData = String.valueOf(player.getInventory().getItemInMainHand().getType().toString().toLowerCase().replace("_", " ")) + ":" + player.getInventory().getItemInHand().getData().getData();
                        // Items carrying lore are not deposited.
                        if (clickedSign.getLine(1).contentEquals(toTitleCase(itemAndData)) && !player.getItemInHand().getItemMeta().hasLore()) {
                            int totalBlocks = Integer.valueOf(clickedSign.getLine(3).toString());
                            // The whole held stack is added, so 40 stored plus 64 in hand gives
                            // 104.
                            totalBlocks = totalBlocks + player.getItemInHand().getAmount();
                            int maxBlocks = config.getInt("settings.max-in-frame");
                            int indexNumber = -1;
                            // settings.amounts entries read "<item>:<data>:<max>". For example,
                            // "stone:0:500" caps stone at 500. The entry must start with
                            // "<item>:<data>:", and the last matching entry wins.
                            for (int i = 0; i < config.getStringList("settings.amounts").size(); i++) {
                                if (config.getStringList("settings.amounts").get(i).startsWith(itemAndData + ":")) {
                                    indexNumber = i;
                                }
                            }
                            if (indexNumber >= 0) {
                                String indexBlocks = config.getStringList("settings.amounts").get(indexNumber).split(":")[2];
                                maxBlocks = Integer.valueOf(indexBlocks);
                            }
                            // Over the limit nothing is taken, and the message has
                            // %max_block_size% replaced by the limit that applied.
                            if (totalBlocks > maxBlocks) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("settings.max-message").replaceAll("%max_block_size%", String.valueOf(maxBlocks))));
                                return;
                            }
                            clickedSign.setLine(3, String.valueOf(totalBlocks));
                            // The held stack is emptied after the new count is set on the sign
                            // state; update() then writes that state to the world.
                            player.getItemInHand().setAmount(0);
                            clickedSign.update();
                            return;
                        }
                    }
                    mc18two=false;
                    if (mc18two==true && clickedSign.getLine(3).contentEquals("0") && clickedSign.getLine(1).contentEquals(ChatColor.RED+"Empty")) {
                        for (String key : config.getStringList("settings.blacklist")) {
                            String handItem = String.valueOf(player.getInventory().getItemInMainHand().getType().toString().toLowerCase().replace("_", " ")) + ":" + player.getInventory().getItemInMainHand().getData().getData();
                            if (handItem.contentEquals(key)) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("settings.blacklist-message")));
                                return;
                            }
                        }
                        clickedSign.setLine(1, toTitleCase(player.getInventory().getItemInMainHand().getType().toString().toLowerCase().replace("_", " "))+":"+player.getInventory().getItemInMainHand().getData().getData());
                        clickedSign.update();
                        return;
                    }
                    mc18two=true;
                    // A type can be set only while the count is 0; holding a different item at a
                    // filled frame ends here with no change.
                    if (mc18two==true && clickedSign.getLine(3).contentEquals("0")) {
                        for (String key : config.getStringList("settings.blacklist")) {
                            // Blacklist entries use the same lower-case "name:data" form, such as
                            // "bedrock:0".
                            String handItem = String.valueOf(player.getInventory().getItemInHand().getType().toString().toLowerCase().replace("_", " ")) + ":" + player.getInventory().getItemInHand().getData().getData();
                            if (handItem.contentEquals(key)) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("settings.blacklist-message")));
                                return;
                            }
                        }
                        if (clickedSign.getLine(1).contentEquals(ChatColor.RED+"Empty") && player.getInventory().getItemInHand().getType() != Material.AIR) {
                            clickedSign.setLine(1, toTitleCase(player.getInventory().getItemInHand().getType().toString().toLowerCase().replace("_", " "))+":"+player.getInventory().getItemInHand().getData().getData());
                            clickedSign.update();
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
