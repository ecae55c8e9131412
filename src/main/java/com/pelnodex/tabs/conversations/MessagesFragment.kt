/*
 * Shows the conversations tab: a horizontal strip of users who viewed the profile, and a
 * searchable, paged list of conversations. All list, paging and selection state lives in a
 * ConversationsViewModel scoped to the activity, so it outlives this fragment's view. On view
 * creation the fragment shows the cached lists, then stays in sync through LiveData observers tied
 * to the view lifecycle. Item actions such as ignore, delete and favorite go to the view model,
 * and their result events trigger reset() then getData() to reload from the first page. When the
 * user comes back from a conversation, onResume patches the selected row with the last message
 * held by the activity.
 */
package com.pelnodex.tabs.conversations

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentConversationsBinding
import com.pelnodex.tabs.adapters.ConversationsAdapter
import com.pelnodex.tabs.adapters.ViewsAdapter
import com.pelnodex.tabs.models.ConversationsViewModel

class MessagesFragment : Fragment() {
    private var viewsAdapter: ViewsAdapter? = null
    var conversationsAdapter: ConversationsAdapter? = null
    lateinit var binding: FragmentConversationsBinding
    private lateinit var viewModel: ConversationsViewModel
    /**
     * Unread view count taken from the counters response. It is passed to ViewsAdapter only when a
     * users list is applied, so a new count alone does not redraw the strip.
     */
    private var unreadViews = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationsBinding.inflate(inflater, container, false)
        // Using requireActivity() as the owner shares one view model instance with other fragments
        // of the same activity. That is how selectConversation and updateRequired survive
        // navigation away and back.
        viewModel = ViewModelProvider(requireActivity())[ConversationsViewModel::class.java]
        return binding.root
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.membersBtn.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_conversationsFragment_to_travelersFragment)
        }

        binding.toolbarMoreHolder.setOnClickListener {
            changeConversationType()
        }

        // Observers are registered before the adapters exist. LiveData only delivers values once
        // the view lifecycle reaches STARTED, which comes after onViewCreated returns, so the
        // adapters are assigned by then.
        observeViews()
        observeConversationType()
        observeConversations()
        observeNewConversations()
        observeDeleteConversation()
        observeIgnoreConversation()
        observeViewsCounter()

        // Tapping a viewer stores that user in the activity's view model before navigating to the
        // profile screen.
        viewsAdapter = ViewsAdapter {
            val mainActivity = activity as? MainActivity
            mainActivity?.viewModel?.setUserData(it.user)
            view.findNavController()
                .navigate(R.id.action_messagesFragment_to_userProfileFragment)
        }
        binding.viewsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.viewsRecyclerView.adapter = viewsAdapter

        // Shows the cached viewers at once. On a fresh fragment instance unreadViews is still 0
        // here.
        val viewsList = viewModel.viewsPaging.users.value ?: emptyList()
        viewsAdapter?.setUsers(viewsList, unreadViews)

        // The adapter is created once per fragment instance and survives view recreation. Its
        // click lambdas navigate through the current binding, so they work on a recreated view.
        if (conversationsAdapter == null) {
            // Lambdas in order: ignore, delete, open conversation, toggle favorite.
            conversationsAdapter = ConversationsAdapter({
                viewModel.ignoreConversation(it.user.id)
            }, {
                viewModel.deleteConversation(it.user.id)
            }, {
                val currentUser =
                    (activity as? MainActivity)?.viewModel?.currentUser?.value

                (activity as? MainActivity)?.viewModel?.setConversationData(it)
                // Routing rules: a readable conversation or a premium user opens the chat.
                // Otherwise a verified female user opens the chat, an unverified one goes to
                // verification, and anyone else goes to pay-to-chat. That last case includes a
                // null current user. For example, a non-premium male user with canRead false lands
                // on payToChat. Every branch records selectConversation so onResume can update
                // that row later.
                if (it.callToAction?.canRead == true || currentUser?.membership?.isPremium == true) {
                    viewModel.selectConversation = it.id
                    binding.root.findNavController()
                        .navigate(R.id.action_conversationsFragment_to_conversationFragment)
                } else {
                    if (currentUser?.sex == "female") {
                        if (currentUser.isVerified == true) {
                            viewModel.selectConversation = it.id
                            binding.root.findNavController()
                                .navigate(R.id.action_conversationsFragment_to_conversationFragment)
                        } else {
                            viewModel.selectConversation = it.id
                            binding.root.findNavController()
                                .navigate(R.id.action_conversationsFragment_to_verifyFragment)
                        }
                    } else {
                        viewModel.selectConversation = it.id
                        // Clears the flag that onViewCreated checks. Coming back from the pay
                        // screen then keeps the loaded list, unless the flag is set to true again
                        // before the view is recreated.
                        viewModel.updateRequired = false
                        binding.root.findNavController()
                            .navigate(R.id.action_conversationsFragment_to_payToChatFragment)
                    }
                }
            }, { toUser, isFavorite ->
                val userId = toUser.id
                // isFavorite is the row's current state, so the call flips it: true removes the
                // favorite, false adds it.
                if (isFavorite) {
                    viewModel.removeFavorite(userId)
                } else {
                    viewModel.favoriteUser(userId)
                }
            })

        }


        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke writes the query. The filterQuery observer in
                // observeConversations then applies filterByName to the adapter.
                viewModel.filterQuery.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.conversationsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.conversationsRecyclerView.adapter = conversationsAdapter
        // A new listener is attached to each recreated RecyclerView. Paging itself is left to
        // viewModel.getData().
        binding.conversationsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val itemCount = layoutManager?.itemCount ?: 0
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                // This counts the items after the last visible one. For example,
                // with 40 items and position 37 last visible, it is 3, which is under 5, so the
                // next page is requested. This check runs on every scroll event while near the
                // end, so getData() can be called many times.
                val itemsLeft = itemCount - lastVisibleItem

                // Load the next page when close to the end of the list
                if (itemsLeft < DISTANCE) {
                    viewModel.getData()
                }
            }

        })
        // The reset runs only when another screen asked for it. The flag is cleared afterwards so
        // a later view recreation, such as a rotation, does not reset again.
        if (viewModel.updateRequired) {
            viewModel.reset()
        }
        viewModel.updateRequired = false

        // Fills the reused adapter from the cached full list right away. The conversations
        // observer replaces this content when it delivers.
        conversationsAdapter?.setConversations(viewModel.allConversation)

        // A currentUserId of 0 means this view model has not loaded for a user yet. In that case
        // the first load fetches counters, the first page (0) of viewers and the conversations.
        // Nothing is fetched if the activity has no current user yet.
        if (viewModel.currentUserId == 0) {
            val userId =
                (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
            if (userId != null) {
                (activity as? MainActivity)?.viewModel?.getCounters(userId)
                viewModel.setUserId(userId)
                viewModel.viewsPaging.getData(userId, 0)
                viewModel.getData()
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Each resume hides the keyboard, shows the bottom navigation and hides the toolbar and
        // status bar.
        hideKeyboard(binding.root)
        (activity as? MainActivity)?.showBottomNav()
        (activity as? MainActivity)?.hideToolbar()

        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30 and above hides the status bar through WindowInsetsController. Older
                // versions fall back to the deprecated fullscreen window flags.
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
        val conversationId = viewModel.selectConversation
        if (conversationId != null) {
            (activity as ConversationLastMessageController).lastMessage?.let {
                // The row is patched only when the last message has text. Otherwise lastMessage
                // and selectConversation are kept and checked again on the next resume. After a
                // successful patch both are cleared, so the same message is not applied twice.
                if (!it.userMessageText.isNullOrEmpty()) {
                    viewModel.updateConversation(conversationId, it)
                    conversationsAdapter?.setConversations(viewModel.conversations.value ?: listOf())
                    (activity as ConversationLastMessageController).lastMessage = null
                    viewModel.selectConversation = null
                }
            }
        }

    }


    private fun changeConversationType() {
        val alertOptions =
            arrayOf<CharSequence>("Inbox", "Favorites", "Cancel")
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.filter_messages))
                .setItems(alertOptions) { dialog, which ->
                    when (which) {
                        0 -> {
                            // Setting the type fires the observer in observeConversationType,
                            // which retitles the toolbar and reloads from the first page.
                            viewModel.conversationsType.value = "inbox"
                        }
                        1 -> {
                            viewModel.conversationsType.value = "favorites"
                        }
                        else -> {
                            dialog.cancel()
                        }
                    }
                }.show()
        }
    }

    private fun observeIgnoreConversation() {
        viewModel.ignoreConversationSent.observe(viewLifecycleOwner) {
            // Reacts only while the event reports it has not been handled. The user id is used
            // only as a guard that a current user exists.
            if (it.eventNotHandled == true) {
                val userId =
                    (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
                if (userId != null) {
                    viewModel.reset()
                    viewModel.getData()
                }
            }
        }
    }

    private fun observeDeleteConversation() {
        viewModel.deleteConversationSent.observe(viewLifecycleOwner) {
            if (it.eventNotHandled == true) {
                val userId =
                    (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
                if (userId != null) {
                    viewModel.reset()
                    viewModel.getData()
                }
            }
        }
    }

    /**
     * Any non-empty response reloads the whole list from the first page rather than merging the
     * new items.
     */
    private fun observeNewConversations() {
        (activity as? MainActivity)?.viewModel?.newConversationResponse?.observe(
            viewLifecycleOwner
        ) {
            if (it.isNotEmpty()) {
                val userId =
                    (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
                if (userId != null) {
                    viewModel.reset()
                    viewModel.getData()
                }
            }
        }
    }

    private fun observeViews() {
        viewModel.viewsPaging.users.observe(viewLifecycleOwner) { users ->
            if (users.isNullOrEmpty()) {
                binding.viewsHolderConstraintLayout.visibility = View.GONE
            } else {
                binding.viewsHolderConstraintLayout.visibility = View.VISIBLE
                viewsAdapter?.setUsers(users, unreadViews)
            }
        }
    }

    private fun observeViewsCounter() {
        (activity as? MainActivity)?.viewModel?.countersResponse?.observe(
            viewLifecycleOwner
        ) {
            val viewCount = it.unreadViews
            // A non-zero count is stored for the next setUsers call and shows the "new" badge. A
            // count of zero hides the badge.
            if (viewCount != 0) {
                unreadViews = viewCount ?: 0
                binding.unreadViewsNewTextView.visibility = View.VISIBLE
            } else {
                unreadViews = 0
                binding.unreadViewsNewTextView.visibility = View.GONE
            }
        }
    }

    private fun observeConversations() {
        viewModel.conversations.observe(viewLifecycleOwner) {
            // An empty result swaps the list for the placeholder without clearing the adapter. The
            // old rows are only hidden.
            if (it.isNullOrEmpty()) {
                binding.conversationsRecyclerView.visibility = View.GONE
                binding.emptyConversations.visibility = View.VISIBLE
            } else {
                binding.emptyConversations.visibility = View.GONE
                binding.conversationsRecyclerView.visibility = View.VISIBLE
                conversationsAdapter?.setConversations(it)
            }
        }

        viewModel.filterQuery.observe(viewLifecycleOwner) { query ->
            conversationsAdapter?.filterByName(query)
        }
    }

    private fun observeConversationType() {
        viewModel.conversationsType.observe(viewLifecycleOwner) {
            // Capitalises the first character for display, so "favorites" becomes "Favorites".
            binding.toolbarTitleTextView.text = it.replaceFirstChar { char -> char.titlecase() }
            val userId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
            // This observer also fires with the current type on every view creation. Each new view
            // therefore resets and reloads once a current user exists.
            if (userId != null) {
                viewModel.reset()
                viewModel.getData()
            }
        }
    }
}
